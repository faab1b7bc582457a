package com.a.game;

import com.a.prefs.GameSettings;
import com.brivatro.adventure.snow.christmas.Launcher;

public class StartGame extends Game {
	public StartGame(Launcher testAndro) {
		super(testAndro);
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public void create() {
		// State must be Vrbl.Main before super.create builds Main, whose constructor queues the atlases
		// for that state.
		Vrbl.State = Vrbl.Main;
		GameSettings.loadPrefs();
		super.create();
	}

	@Override
	public void render() {
		// POS_X/POS_Y hold the camera's lower-left corner in world units, refreshed every frame
		// before screens draw.
		Vrbl.POS_X = camera.position.x - camera.viewportWidth / 2;
		Vrbl.POS_Y = camera.position.y - camera.viewportHeight / 2;
		super.render();
	}

	@Override
	public Screen getStartScreen() {
		return new Main(this);
	}
}
