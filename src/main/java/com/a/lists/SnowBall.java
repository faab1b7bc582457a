/*
 * Creates a dynamic Box2D circle body for the snowball and keeps an axis-aligned rectangle around
 * it; each update re-centres the rectangle on the body and sets its angular velocity to 2.
 */
package com.a.lists;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class SnowBall {
	
	public float radius;
	public Body ball;
	public Rectangle rect;
	
	public SnowBall(World world, float radius, float pos_x, float pos_y) {
		
		// createCircle takes radius as a parameter, so it can run before the field is assigned.
		this.createCircle(world, radius, pos_x, pos_y);
		this.radius = radius;
		rect = new Rectangle();
		
	}
	
	private void createCircle(World world, float radius, float pos_x, float pos_y) {
		
		CircleShape cir = new CircleShape();
		cir.setRadius(radius);
		FixtureDef wheelFixture1 = new FixtureDef();
		wheelFixture1.density = 50f;
		wheelFixture1.friction = 1f;
		wheelFixture1.shape = cir;
		
		BodyDef wheelBodyDef1 = new BodyDef();
		wheelBodyDef1.allowSleep = true;
		wheelBodyDef1.type = BodyType.DynamicBody;
		// The centre is offset by radius, so pos_x and pos_y give the lower-left corner of the
		// ball's box.
		wheelBodyDef1.position.set(pos_x + radius, pos_y + radius);
		
		ball = world.createBody(wheelBodyDef1);
		ball.setFixedRotation(true);
		ball.createFixture(wheelFixture1);
		cir.dispose();
		
		ball.setUserData("snow");
		
	}
	
	public void update() {
		
		// The rectangle is centred on the body: radius 0.5 at position (3, 2) gives (2.5, 1.5, 1,
		// 1).
		rect.set(ball.getPosition().x - radius, ball.getPosition().y - radius, radius * 2, radius * 2);
		ball.setAngularVelocity(2);
		
	}
	
}
