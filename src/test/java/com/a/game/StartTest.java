/*
 * Starts the launcher through GameHost, runs half a second of frames, and checks the menu is up
 * with its atlas and music.
 */
package com.a.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.brivatro.adventure.snow.christmas.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsTheMenuWithItsAtlasAndMusic() {
		GameHost host = new GameHost();
		host.frames(0.5f);

		Main main = (Main) host.screen();
		assertEquals(Vrbl.Main, Vrbl.State);
		assertTrue(host.game().assets.manager.isLoaded("data/packMain", TextureAtlas.class));
		assertTrue(main.isInit);
		// Integer scaling by 32/50 gives 64 when the region is 100 or 101 pixels wide, for example
		// 100 * 32 / 50 = 64.
		assertEquals(64, main.play.getRegionWidth() * 32 / 50);
		assertTrue(SoundAssets.gameMusic1.isPlaying());
	}
}
