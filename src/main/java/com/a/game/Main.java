/*
 * Main menu screen. The constructor queues the menu atlases and starts a 1.5 second tween that
 * slides the shared particle from (50,40) to the origin, and the particle's x value offsets each
 * button so the buttons glide into place. render waits for the asset manager to finish, looks up
 * the regions once, draws the background and buttons with a small oscillating scale and tilt, and
 * moves each hit rectangle to where its button was drawn. update tests touches against those
 * rectangles and hands most actions to the launcher; when the launcher sets toPlay, it switches to
 * the play screen.
 */
package com.a.game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Circ;

import com.a.prefs.GameSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Main extends Screen {
	
	TextureAtlas atlas1;
	TextureAtlas.AtlasRegion bg,rate,more,play,high,store,musicOn,musicOff;
	/**
	 * Set by initGameAssets so that the regions are looked up only once, after loading finishes.
	 */
	boolean isInit=false;
	float scale = 1;
	float angle;
	/**
	 * Direction flag for setScale: true while scale and angle shrink, false while they grow.
	 */
	boolean isScale;
	TweenManager manager;
	Vector3 touch=new Vector3();
	Particle particle;
	/**
	 * Static, so it stays true across screen instances; update calls backKey only while it is
	 * false.
	 */
	public static boolean isBack;
	Rectangle rateRect,moreRect,playRect,highRect,storeRect,musicRect;
	
	public Main(Game game) {
		super(game);
		game.assets.loadAssets();
		game.camera.position.set(game.camera.viewportWidth / 2, game.camera.viewportHeight / 2,0);
		manager = game.manager;
		particle = game.particle;
		rateRect = new Rectangle();
		moreRect = new Rectangle();
		highRect = new Rectangle();
		playRect = new Rectangle();
		storeRect = new Rectangle();
		musicRect = new Rectangle();
		game.testAndro.toPlay=false;
		// x starts at 50, so the buttons begin 50 units away from their rest positions.
		particle.setX(50);
		particle.setY(40);

		// Circ.INOUT eases the offset down to 0; for example, the play button starts at POS_X + 72
		// and ends at POS_X + 22.
		Tween.to(particle, TweenParticle.POSITION_XY, 1.5f).target(0,0).ease(Circ.INOUT).start(manager);	
	}
	
	@Override
	public void update(float deltaTime) {
		if(Gdx.input.isKeyPressed(Keys.BACK) && isBack==false){
			isBack = true;
			game.testAndro.backKey();
		}
		// Converts the screen touch into world coordinates so it can be compared with the
		// rectangles set in render.
		game.camera.unproject(touch.set(Gdx.input.getX(),Gdx.input.getY(),0));
		// Play, store and highscore are tested as alternatives, while more, rate and music are
		// each tested on their own, so one touch over overlapping rectangles can trigger several
		// of them.
		if(Gdx.input.justTouched()){
			if(playRect.contains(touch.x, touch.y)){
				game.testAndro.worldScreenclick();
				SoundAssets.playClick();
			}
			else if(storeRect.contains(touch.x, touch.y)){
				Vrbl.State = Vrbl.store;
				game.setScreen(new Store(game));
				SoundAssets.playClick();
			}
			else if(highRect.contains(touch.x, touch.y)){
				game.testAndro.HighscoreClick();
				SoundAssets.playClick();
			}
			if(moreRect.contains(touch.x, touch.y)){
				game.testAndro.moreapps();
				SoundAssets.playClick();
			}
			if(rateRect.contains(touch.x, touch.y)){
				game.testAndro.rate();
				SoundAssets.playClick();
			}
			if(musicRect.contains(touch.x, touch.y)){ 
				GameSettings.setSound();
			}
		}
		// toPlay is cleared in the constructor and set by the launcher; it is polled every frame.
		if(game.testAndro.toPlay){
			Vrbl.State = Vrbl.play;
			game.setScreen(new Pl(game));
		}
		
	}

	@Override
	public void render(float deltaTime) {
		game.camera.update();
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batcher.setProjectionMatrix(game.camera.combined);
		
		// Each update call loads a further step. While loading is incomplete, only an empty batch
		// is flushed, so the cleared frame shows.
		if(!game.assets.manager.update()){
			game.batcher.begin();
			game.batcher.end();
		}
		
		if(game.assets.manager.update()){
			if (!isInit) initGameAssets();	
			game.batcher.begin();
			
			
			drawImage(bg, Vrbl.POS_X, Vrbl.POS_Y, 1);
			drawImageAnim(rate, Vrbl.POS_X + 18, Vrbl.POS_Y + 7 + particle.getX(), scale,angle);
			// The rectangles follow the drawn positions each frame, so the hit areas move with the
			// slide; their sizes use the same scaling as drawing.
			rateRect.set(Vrbl.POS_X + 18, Vrbl.POS_Y + 7 + particle.getX(), game.assets.getWidth(rate),game.assets.getHeight(rate));	
			drawImageAnim(more, Vrbl.POS_X + 10, Vrbl.POS_Y + 7 + particle.getX(), scale,-angle);
			moreRect.set(Vrbl.POS_X + 10, Vrbl.POS_Y + 7 + particle.getX(), game.assets.getWidth(more),game.assets.getHeight(more));	
			
			drawImageAnim(play, Vrbl.POS_X + 22 + particle.getX(), Vrbl.POS_Y+1, scale,-angle);
			playRect.set(Vrbl.POS_X + 22  + particle.getX(), Vrbl.POS_Y+1, game.assets.getWidth(play),game.assets.getHeight(play));
			
			drawImageAnim(high, Vrbl.POS_X + 13 + particle.getX(), Vrbl.POS_Y+1, scale,angle); 
			highRect.set(Vrbl.POS_X + 13+ particle.getX(), Vrbl.POS_Y+1, game.assets.getWidth(high),game.assets.getHeight(high));	
			
			drawImageAnim(store, Vrbl.POS_X + 5+ particle.getX(), Vrbl.POS_Y+1, scale,-angle); 	
			storeRect.set(Vrbl.POS_X + 5+ particle.getX(), Vrbl.POS_Y+1, game.assets.getWidth(store),game.assets.getHeight(store));
			if(Vrbl.isSoundOn){
				drawImageAnim(musicOn, Vrbl.POS_X + 15.5f, Vrbl.POS_Y + 6 + particle.getX(), scale,-angle);
			}
			else {
				drawImageAnim(musicOff, Vrbl.POS_X + 15.5f, Vrbl.POS_Y + 6 + particle.getX(), scale,-angle);
			}
			// This rectangle leaves out the particle offset, so it sits at the rest position from
			// the first frame.
			musicRect.set(Vrbl.POS_X + 15.5f, Vrbl.POS_Y + 6 , game.assets.getWidth(musicOff),game.assets.getHeight(musicOn));
			game.batcher.end();
		}
		
		setScale();
	}
	
	/**
	 * Moves angle back and forth between 0 and 2 degrees in steps of 0.05, about 40 frames each
	 * way, while scale drifts between about 1 and 1.04.
	 */
	private void setScale() {
		if (isScale) {
			scale -= 0.001f;
			angle -= 0.05f;

			if (angle <= 0)
				isScale = false;
		} else {
			scale += 0.001f;
			angle += 0.05;	
			if (angle >= 2)
				isScale = true;
		}	
	}

	@Override
	public void dispose() {
		
	}

	/**
	 * packMain must be fully loaded here, because AssetManager.get throws otherwise; render calls
	 * this only after update returns true.
	 */
	public void initGameAssets() {
		atlas1 = game.assets.manager.get("data/packMain", TextureAtlas.class);
		bg = getImage(atlas1, "bg");
		rate=getImage(atlas1, "rate");
		more=getImage(atlas1, "more");
		high=getImage(atlas1, "highscore");
		play=getImage(atlas1, "play");
		store=getImage(atlas1, "store");
		musicOff=getImage(atlas1, "musicOff");
		musicOn=getImage(atlas1, "musicOn");
		isInit = true;
	}
	
	private TextureAtlas.AtlasRegion getImage(TextureAtlas atlas, String regionName) {
		return atlas.findRegion(regionName);
	}
	
	
	/**
	 * The origin is at the region's centre, so scale and rotation pivot about its middle.
	 */
	private void drawImage(TextureAtlas.AtlasRegion tex, float x, float y, float scale){			
		game.batcher.draw(tex, x , y , game.assets.getWidth(tex)/2, game.assets.getHeight(tex)/2, game.assets.getWidth(tex), game.assets.getHeight(tex),scale, scale, 0);			
	}
	/**
	 * Scales only horizontally and rotates by ang degrees; callers pass angle or -angle, so
	 * neighbouring buttons tilt in opposite directions.
	 */
	private void drawImageAnim(TextureAtlas.AtlasRegion tex, float x, float y, float scale, float ang){			
		game.batcher.draw(tex, x , y , game.assets.getWidth(tex)/2, game.assets.getHeight(tex)/2, game.assets.getWidth(tex), game.assets.getHeight(tex),scale, 1, ang);			
	}
}
