/*
 * Mutable 2D point that the tween engine animates once it is registered in Game.create; screens
 * read it as a shared offset.
 */
package com.a.game;

import com.badlogic.gdx.math.Vector2;

public class Particle {
	public Vector2 pos;
	public Particle() {
		pos=new Vector2();
	}
	
	public float getX() {
		return pos.x;
	}

	public float getY() {
		return pos.y;
	}
	
	public void setX(float x) {
		pos.x = x;
	}
	
	public void setY(float y) {
		pos.y = y;
	}
}
