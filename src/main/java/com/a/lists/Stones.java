package com.a.lists;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Stones {
	
	public Vector2 pos;
	public int type;
	public int typeStone;
	public Rectangle bounds;
	public Stones(Vector2 pos, int type) {
		
		this.type = type;
		this.pos = pos;
		// A starting 3 by 3 box that update later replaces.
		bounds = new Rectangle(pos.x, pos.y, 3, 3);
		// Only type 1 stones pick a variant, from 0 to 7 inclusive.
		if(type == 1) typeStone = MathUtils.random(0, 7);
			
	}
	public void update(float width, float height) {
		// The box is rebuilt from pos on each call, with its height 1 less than the given one.
		bounds.set(pos.x, pos.y, width, height - 1);
	}
}
