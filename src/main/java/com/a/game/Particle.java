package com.a.game;

import com.badlogic.gdx.math.Vector2;

/**
 * Plain holder animated by the tween engine through its accessor; x and y are stored in one
 * vector.
 */
public class Particle {
	public Vector2 play;
	public Particle() {
		play=new Vector2();
	}
	
	public float getX() {
		return play.x;
	}

	public float getY() {
		return play.y;
	}
	
	public void setX(float x) {
		play.x = x;
	}
	
	public void setY(float y) {
		play.y = y;
	}
}
