/*
 * The constructor loads the sound effects and music tracks into static fields, and the static play
 * methods play a clip only when Vrbl.isSoundOn is set. The fields stay null until Game.create
 * builds the single instance, so the static methods must not run before then. Game.render polls
 * playSound each frame to pick the background track for the current state and to silence
 * everything when sound is off.
 */
package com.a.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundAssets {
	public static Sound clickMain,brk,clickBack,home,coinSound,upgrade,iceBrk;
	public static Music nos,gameMusic1,gameMusic2;
	
	/**
	 * Sound objects load fully into memory, while Music objects stream from file, which suits the
	 * long tracks.
	 */
	public SoundAssets(){
		clickMain=Gdx.audio.newSound(Gdx.files.internal("data/sound/clik.mp3"));
		clickBack=Gdx.audio.newSound(Gdx.files.internal("data/sound/back.mp3"));
		home=Gdx.audio.newSound(Gdx.files.internal("data/sound/home.mp3"));
		upgrade=Gdx.audio.newSound(Gdx.files.internal("data/sound/upgrade.mp3"));
		
		brk=Gdx.audio.newSound(Gdx.files.internal("data/sound/brk.mp3"));
		iceBrk=Gdx.audio.newSound(Gdx.files.internal("data/sound/iceBrk.mp3"));
		nos=Gdx.audio.newMusic(Gdx.files.internal("data/sound/nos.mp3"));
		coinSound=Gdx.audio.newSound(Gdx.files.internal("data/sound/coinNew.mp3"));
		
		gameMusic1 = Gdx.audio.newMusic(Gdx.files.internal("data/sound/bgMain.mp3"));
		gameMusic2 = Gdx.audio.newMusic(Gdx.files.internal("data/sound/bgPlay.wav"));
	}
	public static void playClick(){
		if(Vrbl.isSoundOn)	clickMain.play();
	}
	public static void playBack(){
		if(Vrbl.isSoundOn) clickBack.play();
	}
	public static void playHome(){
		if(Vrbl.isSoundOn) home.play();
	}
	public static void playCoin(){
		if(Vrbl.isSoundOn) coinSound.play();
	}
	public static void playBreak(){
		if(Vrbl.isSoundOn) brk.play();	
	}
	public static void playIceBreak(){
		if(Vrbl.isSoundOn) iceBrk.play();
	}
	public static void playUpgrade(){
		if(Vrbl.isSoundOn) upgrade.play();
	}
	public static void playNos(){
		// Skips play while the track is already playing, so repeated calls do not restart it.
		if(Vrbl.isSoundOn) if(!nos.isPlaying()) nos.play();	
	}
	public static void stopNos(){
		// Not gated by the sound setting, so it stops the track even when sound is off.
		if(nos.isPlaying()) nos.stop();	
	}
	public static void dispose(){
		brk.dispose();
		iceBrk.dispose();
		clickMain.dispose();
		home.dispose();
		clickBack.dispose();
		coinSound.dispose();
		gameMusic1.dispose();
		gameMusic2.dispose();
		nos.dispose();
		upgrade.dispose();
	}
	/**
	 * Called every frame: the play state plays bgPlay, any other state bgMain, and sound off stops all
	 * three tracks.
	 */
	public static void playSound(){
		if(Vrbl.isSoundOn){
			// Starts the chosen track and stops the other, so only one background track runs at a
			// time.
			if(Vrbl.State==Vrbl.play){gameMusic2.play();gameMusic1.stop();}
			else if((Vrbl.State!=Vrbl.play)){gameMusic1.play();gameMusic2.stop();}
		}
		// Stops all three tracks, nos included, only when sound is off and at least one of them is
		// playing.
		if((nos.isPlaying() || gameMusic1.isPlaying() || gameMusic2.isPlaying()) && !Vrbl.isSoundOn){nos.stop();gameMusic1.stop();gameMusic2.stop();}
	}
}
