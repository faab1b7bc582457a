/*
 * Box2D contact listener that stores the two bodies of each new contact in the static fields
 * Pl.collide1 and Pl.collide2. It compares their user data strings to detect the player touching a
 * platform. preSolve and postSolve do nothing.
 */
package com.a.game;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

public class Collision implements ContactListener{

	@Override
	public void beginContact(Contact contact) {
		// Both bodies must exist before they are stored and their user data is read.
		if(contact.getFixtureA().getBody()!=null && contact.getFixtureB().getBody()!=null){
		
			// These fields are overwritten on every new contact, so they hold only the pair from
			// the most recent beginContact.
			Pl.collide1 = contact.getFixtureA().getBody();
			Pl.collide2 = contact.getFixtureB().getBody();
			if(Pl.collide1!=null && Pl.collide2!=null &&
			Pl.collide1.getUserData()!=null &&
					Pl.collide2.getUserData()!=null){
				// A player touching a platform, in either fixture order, clears Pl.isJumping.
				if(Pl.collide1.getUserData().equals("plyr") &&
						Pl.collide2.getUserData().equals("plats") ||
					 Pl.collide2.getUserData().equals("plyr") &&
					 Pl.collide1.getUserData().equals("plats")
						){
					
					Pl.isJumping=false;
				}	
			}
		}
	}

	@Override
	public void endContact(Contact contact) {	
		// Tests the pair stored by the last beginContact, not the bodies of the contact passed in.
		if(Pl.collide1!=null && Pl.collide2!=null && Pl.collide1.getUserData()!=null &&
				Pl.collide2.getUserData()!=null ){
			
			if(Pl.collide1.getUserData().equals("plyr") &&
					Pl.collide2.getUserData().equals("plats")){
				
			}else if(Pl.collide2.getUserData().equals("plyr") &&
					Pl.collide1.getUserData().equals("plats")){
				
			}
		}
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		
	}

}
