/*
 * Checks that the Collision contact listener clears the static Pl.isJumping flag when a body
 * tagged plyr touches one tagged plats, in either order of fixtures, and leaves it set for other
 * tags.
 */
package com.a.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Test;

public class CollisionTest {

	/** Two touching bodies tagged first and second, created in that order; true when their contact cleared Pl.isJumping. */
	static boolean contactClears(String first, String second) {
		World world = new World(new Vector2(0, 0), true);
		world.setContactListener(new Collision());
		body(world, first, 0);
		// Circles of radius 0.5 with centres 0.9 apart overlap by 0.1, so the first world step
		// reports a contact.
		body(world, second, 0.9f);
		// The flag is set just before the step, so only this contact can clear it; it is static
		// and shared between calls.
		Pl.isJumping = true;
		world.step(1 / 60f, 4, 4);
		assertEquals("fixture A is the body made first", first, Pl.collide1.getUserData());
		world.dispose();
		return !Pl.isJumping;
	}

	static void body(World world, String tag, float x) {
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(x, 0);
		Body body = world.createBody(def);
		CircleShape shape = new CircleShape();
		shape.setRadius(0.5f);
		body.createFixture(shape, 1);
		shape.dispose();
		body.setUserData(tag);
	}

	@Test
	public void thePlayerTouchingAPlatformClearsIsTuInEitherFixtureOrder() {
		assertTrue(contactClears("plyr", "plats"));
		assertTrue(contactClears("plats", "plyr"));
		assertFalse(contactClears("plyr", "snow"));
	}
}
