/*
 * Base for every screen: it holds the owning Game so subclasses can reach shared objects, and
 * leaves update, render and dispose to them.
 */
package com.a.game;

public abstract class Screen {
	protected Game game;
	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);
	public abstract void render(float deltaTime);
	public abstract void dispose();
}
