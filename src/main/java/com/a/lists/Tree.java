/*
 * Holds a tree's position and type; it has no behaviour of its own.
 */
package com.a.lists;

import com.badlogic.gdx.math.Vector2;

public class Tree {
	
	public Vector2 pos;
	public int type;
	
	public Tree(Vector2 pos, int type) {
		
		this.pos = pos;
		this.type = type;
		
	}
	
}
