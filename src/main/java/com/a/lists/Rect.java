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
		// Despite its name, createBox builds a circle-shaped body at pos.
		createBox(world, type, radius, density, pos);
	}
	public void createBox(World world, BodyType type, float radius, float density, Vector2 pos)
	{
		BodyDef boxBodydef = new BodyDef();
		boxBodydef.type = type;
		boxBodydef.position.set(pos);
		
		circle = world.createBody(boxBodydef);
		
		CircleShape poly = new CircleShape();
		
		FixtureDef fixDef = new FixtureDef();
		fixDef.shape = poly;
		fixDef.density = density;
		fixDef.friction = 0;
		
		// The radius can be set after the fixture def holds the shape, because the shape is only
		// read inside createFixture.
		poly.setRadius(radius);
		
		
		circle.createFixture(fixDef);
		// createFixture copies the shape, so its native memory can be freed here.
		poly.dispose();
		
	}
	public void createCircle(World world, BodyType type, float radius, float density)
	{
		BodyDef bd = new BodyDef();
		bd.type = type;
		// No position is set, so this body starts at the world origin.
		circle = world.createBody(bd);
		
		CircleShape poly = new CircleShape();
		poly.setRadius(radius);
		
		FixtureDef fixDef = new FixtureDef();
		fixDef.shape = poly;
		fixDef.density = density;
		fixDef.friction = 5;
		fixDef.restitution = .8f;
		circle.createFixture(fixDef);
		poly.dispose();
	}
}
