/*
 * Holds the game's AssetManager and three bitmap fonts, which the constructor builds straight from
 * texture files. loadAssets queues the texture atlases that the current Vrbl.State needs and skips
 * any that are already loaded, and unload releases the play atlas. The manager does the actual
 * loading later, when a screen calls update on it. getWidth and getHeight turn an atlas region's
 * pixel size into world units by scaling it from an 800 by 480 reference to Vrbl.Width and
 * Vrbl.Height.
 */
package com.a.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	public AssetManager manager;
	TextureRegion fontTexture;
	
	public BitmapFont font;
	TextureRegion fontTexture2;
	public BitmapFont font2;
	TextureRegion fontTexture3;
	public BitmapFont font3;

	public Assets(){
		
		manager=new AssetManager();
		
		// Fonts are loaded directly, not through the AssetManager, so they are ready before any
		// screen renders and clear() in Game.dispose does not release them; Game.dispose releases
		// their textures itself.
		fontTexture=new TextureRegion(new Texture(Gdx.files.internal("data/shaders/pwo.png")));
		fontTexture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font = new BitmapFont(Gdx.files.internal("data/shaders/pwo.fnt"), fontTexture, false);
        
        fontTexture2=new TextureRegion(new Texture(Gdx.files.internal("data/shaders/ovar.png")));
        fontTexture2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font2= new BitmapFont(Gdx.files.internal("data/shaders/ovar.fnt"), fontTexture2, false);
        
        fontTexture3=new TextureRegion(new Texture(Gdx.files.internal("data/shaders/two.png")));
        fontTexture3.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font3=new BitmapFont(Gdx.files.internal("data/shaders/two.fnt"), fontTexture3,false);
        
	}
	
	/**
	 * Scales the region's pixel height from a 480-pixel reference to Vrbl.Height; for example, a
	 * 96-pixel region gives 96 * Vrbl.Height / 480, a fifth of Vrbl.Height.
	 */
	public float getHeight(TextureAtlas.AtlasRegion texture) {
		return (texture.getRegionHeight() * Vrbl.Height) / 480f;
	}
	
	
	/**
	 * Same scaling horizontally against an 800-pixel reference, so a 200-pixel region spans a
	 * quarter of Vrbl.Width.
	 */
	public float getWidth(TextureAtlas.AtlasRegion texture) {
		return (texture.getRegionWidth() * Vrbl.Width) / 800f;
	}
	
	/**
	 * Only queues loads, so nothing is usable until manager.update reports completion, and callers
	 * must wait for that before calling manager.get. States other than play and Main queue
	 * nothing.
	 */
	public void loadAssets() {
		switch (Vrbl.State) {
		
		case Vrbl.play:		
			if (!manager.isLoaded("data/pack")) manager.load("data/pack", TextureAtlas.class);
			break;
		case Vrbl.Main:
			if (!manager.isLoaded("data/packMain")) manager.load("data/packMain", TextureAtlas.class);	
			if (!manager.isLoaded("data/pack1")) manager.load("data/pack1", TextureAtlas.class);
			break;		
		}
	}
	
	
	/**
	 * Only the play state releases anything; the atlases queued for the main state stay loaded.
	 */
	public void unload(){
		switch (Vrbl.State) {
		
		case Vrbl.play:		
			if (manager.isLoaded("data/pack")) manager.unload("data/pack");
			break;
		}
	}
}
