/*
 * Application listener that owns the shared cameras, sprite batch, tween manager, particle, asset
 * and sound holders, and one current Screen. Each frame, render advances the tween manager, copies
 * the sound preference into Vrbl.isSoundOn, updates the music, then asks the screen to render and
 * update. Screens reach the shared objects through the game reference they hold. setScreen
 * disposes the current screen and then swaps in the new one.
 */
package com.a.game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.a.prefs.GameSettings;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brivatro.adventure.snow.christmas.Launcher;

public abstract class Game implements ApplicationListener {
	protected Screen screen;
	TweenManager manager;
	float deltaTime;
	Particle particle;
	OrthographicCamera camera,fontCam;
	SpriteBatch batcher;
	Assets assets;
	SoundAssets sounds;
	int count=0;
	Launcher testAndro;
	
	public abstract Screen getStartScreen();
	
	public Game(Launcher testAndro){
		this.testAndro=testAndro;
	}
	
	/**
	 * Screens call this from inside their own update, so the old screen finishes that call after
	 * it has been disposed.
	 */
	public void setScreen(Screen s) {
		screen.dispose();
		screen = s;
	}

	public Screen getScreen() {
		return screen;
	}
	
	@Override
	public void create () {
		Tween.registerAccessor(Particle.class, new TweenParticle());
		particle=new Particle();
		manager=new TweenManager();
		camera=new OrthographicCamera(Vrbl.Width, Vrbl.Height);
		
		// Moves the camera so world (0,0) sits at the lower-left corner of the viewport rather
		// than at its centre.
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2,0);
		
		// Fixed 800 by 480 camera, the same reference size that Assets scales regions against.
		fontCam = new OrthographicCamera(800,480);
		fontCam.position.set(fontCam.viewportWidth / 2, fontCam.viewportHeight / 2,0);
				
		batcher=new SpriteBatch();
		assets=new Assets();
		// The start screen runs before sounds is built; Main's constructor uses game.manager and
		// game.particle, so those come first.
		screen=getStartScreen();
		sounds=new SoundAssets();
		GameSettings.loadPrefs();
		
	}

	@Override
	public void resume() {
	}
	
	@Override
	public void render() {
		// deltaTime adds up total elapsed seconds, so screens receive running time rather than the
		// frame step; the tween manager gets the per-frame step.
		deltaTime += Gdx.graphics.getDeltaTime();
		manager.update(Gdx.graphics.getDeltaTime());
		Vrbl.isSoundOn = GameSettings.getSoundStatus();
		SoundAssets.playSound();
		screen.render(deltaTime);
		screen.update(deltaTime);
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void dispose() {
		screen.dispose();
		// Releases every atlas held by the manager; the font textures are disposed separately just
		// below.
		assets.manager.clear();
		assets.fontTexture.getTexture().dispose();
		assets.fontTexture2.getTexture().dispose();
		assets.fontTexture3.getTexture().dispose();
		batcher.dispose();
	}
}
