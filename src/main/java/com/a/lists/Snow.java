/*
 * Each update moves the flake down by scale/8 and left by 0.1, and turns it one degree, wrapping
 * past 360.
 */
package com.a.lists;

import com.badlogic.gdx.math.Vector2;

public class Snow {
	
	public Vector2 pos;
	public float scale;
	public float angle;
	
	public Snow(Vector2 pos, float scale) {
		
		this.pos = pos;
		this.scale = scale;
		
	}
	
	public void update() {
		
		pos.y -= scale / 8;
		pos.x -= 0.1f;
		if(angle > 360) angle = 0;
		angle += 1;
		
	}
	
}
