/*
 * Wraps one Box2D body with a single circle fixture in the circle field; each builder call makes a
 * new body in the given world and replaces that reference.
 */
package com.a.lists;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Rect {
	public	Body circle;
	public Rect(World world, BodyType type, float radius, float density, Vector2 pos)
	{
		createBox(world, type, radius, density, pos);
	}
	public void createBox(World world, BodyType type, float radius, float density, Vector2 pos)
	{
		BodyDef boxBodydef = new BodyDef();
		boxBodydef.type = type;
		boxBodydef.position.set(pos);
		
		circle = world.createBody(boxBodydef);
		
		CircleShape shape = new CircleShape();
		
		FixtureDef fixDef = new FixtureDef();
		fixDef.shape = shape;
		fixDef.density = density;
		fixDef.friction = 0;
		
		// Setting the radius after the def takes the shape still works, because the shape is only
		// read when createFixture runs.
		shape.setRadius(radius);
		
		
		circle.createFixture(fixDef);
		// createFixture copies the shape into the fixture, so the shape's native memory can be
		// freed here.
		shape.dispose();
		
	}
	public void createCircle(World world, BodyType type, float radius, float density)
	{
		BodyDef bd = new BodyDef();
		bd.type = type;
		// No position is set, so this body starts at the world origin; it also gets friction 5 and
		// restitution 0.8, unlike the frictionless body from createBox.
		circle = world.createBody(bd);
		
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		
		FixtureDef fixDef = new FixtureDef();
		fixDef.shape = shape;
		fixDef.density = density;
		fixDef.friction = 5;
		fixDef.restitution = .8f;
		circle.createFixture(fixDef);
		shape.dispose();
	}
}
