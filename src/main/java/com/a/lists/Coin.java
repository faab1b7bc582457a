/*
 * Holds a coin's position, its type and a random delta in [0, 1.5), plus a collision rectangle at
 * that position.
 */
package com.a.lists;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Coin {
	
	public Vector2 pos;
	public float angle;
	public int type;
	public float delta;
	public Rectangle bounds;
	public boolean isOvrlap;
	public Coin(Vector2 pos, int type, float angle) {
		this.type = type;
		this.pos = pos;
		if(angle == -1) this.angle = -30;
		delta = MathUtils.random(0,1.5f);
		bounds = new Rectangle();
			
	}
	/**
	 * bounds is empty until the first call, and it is not linked to pos, so call this again after
	 * pos moves.
	 */
	public void update() {
		if(type == 1) bounds.set(pos.x, pos.y, .5f, .5f);
		else bounds.set(pos.x, pos.y, 1,1);
	}
}
