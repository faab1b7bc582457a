/*
 * Plays runs through GameHost with seeded randomness, taps, flings and timed frames, then checks
 * the run's fields: movement and camera, hill making, pickups, game over and restart, the
 * high-score name dialog, pausing, the promo icon and the boost charge. The field pl holds
 * host.screen() cast to Pl and must be read again after every restart, because restart puts a new
 * object in its place. Flags such as Pl.isOver and Pl.isPause are static and hold over between
 * screens.
 */
package com.a.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.widget.EditText;

import com.a.lists.Coin;
import com.a.lists.SnowBall;
import com.a.lists.Stones;
import com.a.prefs.GameSettings;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.brivatro.adventure.snow.christmas.GameHost;
import com.brivatro.adventure.snow.christmas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The run's jobs, played with taps and flings on the game view, frame after frame. */
@RunWith(RobolectricTestRunner.class)
public class RunTest {
	GameHost host;
	Pl pl;

	/** Opens the run the way the world-select dialog's Day button does, on a hill laid out the same way each time. */
	void enterRun(boolean firstRun) {
		// The seed makes the hill and whatever it places come out the same on every run.
		MathUtils.random.setSeed(5);
		host = new GameHost();
		// setHelpStatus turns the stored help flag off, so only a first run shows the help
		// pictures.
		if (!firstRun)
			GameSettings.setHelpStatus();
		Vrbl.worldNo = 1;
		host.frames(1.6f);
		host.launcher.toPlay = true;
		host.frame();
		pl = (Pl) host.screen();
		for (int i = 0; i < 10 && !pl.isInit; i++)
			host.frame();
	}

	/** Taps the middle of a button whose area the screen has set in world units. */
	void tap(Rectangle button) {
		// The centre is shifted by -POS_X and -POS_Y to turn the rectangle's coordinates into the
		// ones tapWorld takes.
		host.tapWorld(button.x + button.width / 2 - Vrbl.POS_X, button.y + button.height / 2 - Vrbl.POS_Y);
		host.settle();
	}

	Vector2 ball() {
		return pl.ball.getPosition();
	}

	@Test
	public void aFirstRunStartsWithATapAfterTheHelpAndRunsAhead() {
		enterRun(true);
		// A tap in the first 3 s does not start the run while the help pictures show, and by 6.1 s
		// the help flag is stored as off.
		host.frames(3);
		host.tapWorld(16, 10);
		assertFalse("the help pictures are still on", pl.isTap);
		host.frames(3.1f);
		assertFalse(GameSettings.getHelpStatus());
		host.tapWorld(16, 10);
		assertTrue(pl.isTap);

		// In 4 s the ball must cover more than 80 units and 55 metres, and the camera centre stays
		// exactly 10 units ahead of it.
		float startX = ball().x;
		host.frames(4);
		assertTrue(ball().x > startX + 80);
		assertEquals(ball().x + 10, host.game().camera.position.x, 0.001f);
		assertTrue(pl.meter >= 55);
		assertTrue("coins picked up", pl.CoinCollect > 0);

		host.fling(400, 300, 100);
		assertTrue("a fling up jumps", pl.ball.getLinearVelocity().y > 15);
	}

	@Test
	public void hillsAreMadeAheadAndDroppedBehind() {
		enterRun(false);
		host.tapWorld(16, 10);
		// The last entry of bodiesPos marks how far ahead the hill reaches, and the first how far
		// behind it starts. After 8 s both have moved on, and the two lists stay the same length.
		float firstEnd = pl.bodiesPos.get(pl.bodiesPos.size() - 1).x;
		float firstEdgeEnd = pl.bodiesPos.get(0).x;
		Object firstMesh = pl.meshes.get(0);
		host.frames(8);
		float end = pl.bodiesPos.get(pl.bodiesPos.size() - 1).x;
		assertTrue(end > firstEnd);
		assertTrue(end > host.game().camera.position.x + 16);
		assertEquals(pl.bodiesPos.size(), pl.bodies.size());
		assertTrue(pl.bodiesPos.get(0).x > firstEdgeEnd);
		assertFalse(pl.meshes.contains(firstMesh));
	}

	/** Puts a stone of this type where the ball is and draws a frame. */
	Stones stoneAtBall(int type) {
		Stones stone = new Stones(new Vector2(ball().x, ball().y - 1), type);
		pl.stones.add(stone);
		host.frame();
		return stone;
	}

	Coin coinAtBall(int type) {
		Coin coin = new Coin(new Vector2(ball().x, ball().y), type, 0);
		pl.coins.add(coin);
		host.frame();
		return coin;
	}

	/** Starts a run without the help pictures and clears what the hill has placed, so only the test's pickups count. */
	void startClearRun() {
		enterRun(false);
		host.tapWorld(16, 10);
		pl.stones.clear();
		pl.coins.clear();
	}

	@Test
	public void aStoneCostsALifeAndVibratesUnlessASledgeBoostOrGlowProtects() {
		startClearRun();
		Vibrator vibrator = (Vibrator) host.launcher.getSystemService(Context.VIBRATOR_SERVICE);
		// A type 1 stone takes the run from 3 lives to 2, leaves the list and vibrates for 200 ms.
		Stones stone = stoneAtBall(1);
		assertEquals(2, pl.totalLives);
		assertFalse(pl.stones.contains(stone));
		assertEquals(200, shadowOf(vibrator).getMilliseconds());

		// Type 3 gives a sledge that absorbs one stone. A tap at (3, 3) starts a boost that
		// absorbs stones until it ends. Type 2 gives a glow that absorbs more than one.
		stoneAtBall(3);
		assertTrue(pl.isSledge);
		stoneAtBall(1);
		assertEquals(2, pl.totalLives);
		assertFalse("the sledge is used up", pl.isSledge);

		host.tapWorld(3, 3);
		assertTrue(pl.isBoost);
		stoneAtBall(1);
		assertEquals(2, pl.totalLives);

		host.frames(2.5f);
		assertFalse(pl.isBoost);
		stoneAtBall(2);
		assertTrue(pl.isGlow);
		stoneAtBall(1);
		assertEquals(2, pl.totalLives);
		stoneAtBall(1);
		assertEquals(2, pl.totalLives);
	}

	@Test
	public void heartsAddALifeMagnetsPullCoinsForTheirTimeAndGiftsAddTheirValue() {
		startClearRun();
		// Coin type 3 adds a life, taking 3 to 4.
		coinAtBall(3);
		assertEquals(4, pl.totalLives);

		coinAtBall(1);
		assertTrue(pl.isMagnet);
		// With the magnet on, a coin 4 units ahead and 2 above moves 0.3 back and 0.2 down in one
		// frame.
		Coin ahead = new Coin(new Vector2(ball().x + 4, ball().y + 2), 2, 0);
		pl.coins.add(ahead);
		float startX = ahead.pos.x, startY = ahead.pos.y;
		host.frame();
		assertEquals(startX - 0.3f, ahead.pos.x, 0.001f);
		assertEquals(startY - 0.2f, ahead.pos.y, 0.001f);
		host.frames(5);
		assertFalse("the magnet lasts 5 s at level 0", pl.isMagnet);

		pl.coins.clear();
		// Gift types 4, 5 and 6 add 5, 10 and 20, so the totals are +5, +15 and +35. A gift is not
		// counted again while it overlaps.
		int coins = pl.CoinCollect;
		assertTrue(coinAtBall(4).isOvrlap);
		host.frames(0.1f);
		assertEquals("a gift counts once while its label floats up", coins + 5, pl.CoinCollect);
		pl.coins.clear();
		coinAtBall(5);
		assertEquals(coins + 15, pl.CoinCollect);
		pl.coins.clear();
		coinAtBall(6);
		assertEquals(coins + 35, pl.CoinCollect);
	}

	@Test
	public void aSnowballEndsTheRunWithTheCrackAndRestartStartsANewOne() {
		startClearRun();
		pl.CoinCollect = 12;
		// A snowball just behind and below the ball ends the run at once, setting lives to -1.
		pl.snowBalls.add(new SnowBall(pl.world, 1, ball().x - 1, ball().y - 1));
		host.frame();
		assertEquals(-1, pl.totalLives);
		host.frame();
		assertTrue(java.util.Arrays.asList(pl.crack).contains(pl.chara));
		// Pl.isOver is set 1.6 s later, and 1.5 s after that the run's 12 coins have been added to
		// the stored total.
		host.frames(1.6f);
		assertTrue(Pl.isOver);
		host.frames(1.5f);
		assertEquals("the run's coins are added once", 12, GameSettings.getTtlCoin());

		Pl over = pl;
		// The counts of managed textures and shaders are taken before the restart; equal counts
		// afterwards show the old screen released what it loaded.
		int textures = Texture.getNumManagedTextures(), shaders = ShaderProgram.getNumManagedShaderPrograms();
		tap(pl.restartRect);
		pl = (Pl) host.screen();
		assertTrue(pl != over);
		assertEquals("the old run's textures are released", textures, Texture.getNumManagedTextures());
		assertEquals("and its shaders", shaders, ShaderProgram.getNumManagedShaderPrograms());
		assertFalse(Pl.isOver);
		assertEquals(3, pl.totalLives);
	}

	@Test
	public void losingTheLastLifeEndsTheRunAndMenuReturnsToTheMenu() {
		startClearRun();
		pl.totalLives = 0;
		stoneAtBall(1);
		host.frames(3);
		assertTrue(Pl.isOver);
		tap(pl.menuRect);
		assertTrue(host.screen() instanceof Main);
		assertEquals(Vrbl.Main, Vrbl.State);
	}

	/** Ends the run with a snowball and waits for the name dialog. */
	EditText endRunForName() {
		pl.snowBalls.add(new SnowBall(pl.world, 1, ball().x - 1, ball().y - 1));
		// 3.2 s covers the crack and the end of the run, after which the name dialog is the latest
		// one.
		host.frames(3.2f);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return (EditText) dialog.findViewById(R.id.input_edit);
	}

	void restartAndRun() {
		tap(pl.restartRect);
		pl = (Pl) host.screen();
		host.tapWorld(16, 10);
		pl.stones.clear();
		host.frames(0.5f);
	}

	@Test
	public void aNewHighScoreAsksForANameOfUpToEightLettersAndStoresIt() {
		startClearRun();
		host.frames(1);
		int meter = pl.meter;
		EditText name = endRunForName();
		// The field keeps letters only, up to eight. The digit is dropped and so are the last
		// three letters of ballsss, which leaves Snowball.
		name.append("Snow");
		name.append("1");
		name.append("ballsss");
		assertEquals("Snowball", name.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
		assertEquals("Snowball", GameSettings.getScoreName(0));
		assertEquals(meter, GameSettings.getScoreLen(0), 2);
		assertEquals("Snowball", Pl.playerName);

		restartAndRun();
		endRunForName();
		ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
		restartAndRun();
		endRunForName().append("Ice");
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		int noNames = 0;
		for (int i = 0; i < 8; i++)
			if (GameSettings.getScoreName(i).equals("No Name"))
				noNames++;
		assertEquals("a blank submit and a cancel store No Name", 2, noNames);
	}

	@Test
	public void pauseFreezesTheRunAndItsPanelResumesRestartsTogglesMusicAndLeaves() {
		startClearRun();
		tap(pl.pauseRect);
		assertTrue(Pl.isPause);
		// While paused, 0.5 s of frames leaves the ball in place; after resume the same time moves
		// it more than 5 units.
		float x = ball().x;
		host.frames(0.5f);
		assertEquals(x, ball().x, 0.001f);
		tap(pl.soundRect);
		assertFalse(GameSettings.getSoundStatus());
		tap(pl.soundRect);
		assertTrue(GameSettings.getSoundStatus());
		tap(pl.resumeRect);
		assertFalse(Pl.isPause);
		host.frames(0.5f);
		assertTrue(ball().x > x + 5);

		host.controller.pause();
		assertTrue("leaving the app pauses the run", Pl.isPause);
		host.controller.resume();
		host.frame();
		Pl paused = pl;
		tap(pl.restartRect);
		pl = (Pl) host.screen();
		assertTrue(pl != paused);

		host.tapWorld(16, 10);
		tap(pl.pauseRect);
		tap(pl.menuRect);
		assertTrue(host.screen() instanceof Main);
	}

	/** Pauses the run through its panel and restarts it, then starts the new one with a tap. */
	void restartFromPause() {
		tap(pl.pauseRect);
		tap(pl.restartRect);
		pl = (Pl) host.screen();
		host.tapWorld(16, 10);
	}

	@Test
	public void thePromoIconShowsAfterEightSecondsAndOpensTheMarketOrTheNoConnectionDialog() {
		startClearRun();
		// A width of zero marks the icon as hidden. It gets a width after 8 s and goes back to
		// zero once it is tapped or closed.
		assertEquals(0, pl.iconRect.width, 0);
		host.frames(8.2f);
		assertTrue(pl.iconRect.width > 0);
		tap(pl.iconRect);
		assertEquals("market://details?id=com.example.otherapp", shadowOf(host.launcher).getNextStartedActivity().getDataString());
		assertEquals(0, pl.iconRect.width, 0);

		restartFromPause();
		host.frames(8.2f);
		tap(pl.cutRect);
		assertEquals(0, pl.iconRect.width, 0);
		assertNull(shadowOf(host.launcher).getNextStartedActivity());

		restartFromPause();
		ConnectivityManager connectivity = (ConnectivityManager) host.launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		host.frames(8.2f);
		tap(pl.iconRect);
		assertNull(shadowOf(host.launcher).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void theBoostChargeDrainsToEmptyThenRefillsAndBothGoFasterOrSlowerWithTheBoosterLevel() {
		startClearRun();
		host.tapWorld(3, 3);
		int boostFrames = 0;
		while (pl.isBoost && boostFrames < 1000) {
			host.frame();
			boostFrames++;
		}
		// At level 0 a full charge drains to 0 in about 117 frames. One second of frames then
		// refills 60 * 0.0003 = 0.018.
		assertEquals(0, pl.scale, 0);
		assertEquals(117, boostFrames, 3);
		host.frames(1);
		float refill = pl.scale;
		assertEquals(60 * 0.0003f, refill, 0.001f);

		// Two calls raise the booster to level 2. The next second then adds 3 * 0.018 = 0.054, and
		// ten boosting frames drain 12 * 0.006 / 2.1, about 0.034.
		GameSettings.setBoost();
		GameSettings.setBoost();
		host.frames(1);
		assertEquals("level 2 refills three times as fast", 3 * refill, pl.scale - refill, 0.001f);
		float charge = pl.scale;
		host.tapWorld(3, 3);
		for (int i = 0; i < 10; i++)
			host.frame();
		assertEquals("level 2 drains a third as fast", 12 * 0.006f / (3 * 0.7f), charge - pl.scale, 0.002f);
	}
}
