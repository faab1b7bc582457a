/*
 * Drives the menu through GameHost with taps at its buttons' world positions, clicks in the
 * dialogs they open and the back key. It then checks screens, stored settings, started intents and
 * the ad state. An ad counts as shown when isLoaded turns false, because show() uses the loaded ad
 * up.
 */
package com.brivatro.adventure.snow.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.widget.GridView;
import android.widget.TextView;

import com.a.game.Main;
import com.a.game.Pl;
import com.a.game.SoundAssets;
import com.a.game.Store;
import com.a.game.Vrbl;
import com.a.prefs.GameSettings;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The menu's jobs, driven by taps at the buttons' places (world units) and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	GameHost host;

	@Before
	public void startMenu() {
		// Main.isBack is static, so it is reset here; otherwise the back-key test's value would
		// carry into later tests.
		Main.isBack = false;
		host = new GameHost();
		host.frames(1.6f);
	}

	void tap(float x, float y) {
		host.tapWorld(x, y);
		host.settle();
	}

	void play() {
		tap(24, 2.5f);
	}

	static Dialog openDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		host.settle();
		// A click may switch screens, so one frame is drawn after settling before host.screen() is
		// checked.
		host.frame();
	}

	@Test
	public void playOpensWorldSelectOverTheStoredBlurAndNightStartsTheRun() {
		play();
		Dialog dialog = openDialog();
		// The world-select dialog's background is the blurred menu image, written to this file and
		// set as a BitmapDrawable.
		assertTrue(new File(host.launcher.getFilesDir() + "blurred_image1.png").exists());
		assertTrue(dialog.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);

		// Night selects world 2, and Day selects world 1.
		click(dialog, R.id.night);
		assertFalse(dialog.isShowing());
		assertTrue(host.screen() instanceof Pl);
		assertEquals(Vrbl.play, Vrbl.State);
		assertEquals(2, Vrbl.worldNo);
	}

	@Test
	public void closeStaysOnTheMenuAndAsksForAnAdThenDayStartsTheFirstWorld() {
		play();
		// Opening the play dialog leaves the interstitial loaded, and closing the dialog shows it,
		// which clears isLoaded.
		assertTrue(host.launcher.interstitial.isLoaded());
		click(openDialog(), R.id.screenclose);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(host.screen() instanceof Main);
		assertFalse(host.launcher.interstitial.isLoaded());

		play();
		click(openDialog(), R.id.day);
		assertTrue(host.screen() instanceof Pl);
		assertEquals(1, Vrbl.worldNo);
	}

	@Test
	public void highScoresShowTheStoredRowsInOrder() {
		GameSettings.setScore(120, "Ann", 7, "01/12/2026");
		GameSettings.setScore(300, "Bob", 9, "02/12/2026");
		tap(15, 2.5f);
		// The grid has eight cells, and rows not yet filled keep the seeded player default.
		GridView grid = (GridView) openDialog().findViewById(R.id.scoregrid);
		assertEquals(8, grid.getAdapter().getCount());
		// The second score, 300, outranks 120 and takes row 0 although it was stored last.
		String first = text(grid, 0), second = text(grid, 1);
		assertTrue(first, first.contains("Bob") && first.contains("300 m") && first.contains("9 coins"));
		assertTrue(second, second.contains("Ann") && second.contains("120 m") && second.contains("01/12/2026"));
		assertTrue(text(grid, 7).contains("player"));
	}

	static String text(GridView grid, int row) {
		return ((TextView) grid.getAdapter().getView(row, null, grid)).getText().toString();
	}

	@Test
	public void storeBuysALevelWithEnoughCoinsAndBackReturnsToTheMenu() {
		GameSettings.setTtlCoin(2000);
		tap(7, 2.5f);
		assertTrue(host.screen() instanceof Store);
		assertEquals(Vrbl.store, Vrbl.State);

		// Magnet level 1 costs 500, leaving 1500 of 2000. The next level costs 1500 and needs more
		// than that, so the second tap buys nothing.
		tap(21, 11.5f);
		assertEquals(1, GameSettings.getMgnt());
		assertEquals(1500, GameSettings.getTtlCoin());
		tap(21, 11.5f);
		assertEquals("1500 coins is not more than the 1500 price", 1, GameSettings.getMgnt());
		assertEquals(1500, GameSettings.getTtlCoin());
		// Multiplier level 1 and booster level 1 cost 500 each: 1500 - 500 - 500 = 500.
		tap(21, 7.5f);
		assertEquals(1, GameSettings.getMulti());
		tap(21, 3.5f);
		assertEquals(1, GameSettings.getBoost());
		assertEquals(500, GameSettings.getTtlCoin());

		tap(3.5f, 1.5f);
		assertTrue(host.screen() instanceof Main);
		assertFalse("the ad was shown", host.launcher.interstitial.isLoaded());
	}

	@Test
	public void storePricesRiseWithEachLevelOnEachTrackAndStopAtFive() {
		GameSettings.setTtlCoin(200000);
		tap(7, 2.5f);
		// Rows are magnet, multiplier and booster, tapped at y 11.5, 7.5 and 3.5. The 200000 coins
		// exceed the 140500 that all fifteen levels cost, so only the level 5 cap makes the sixth
		// tap free.
		int[][] prices = {{500, 1500, 5000, 10000, 30000}, {500, 1000, 5000, 10000, 30000}, {500, 1500, 5000, 10000, 30000}};
		float[] buttonY = {11.5f, 7.5f, 3.5f};
		for (int track = 0; track < 3; track++) {
			for (int level = 0; level < 6; level++) {
				int before = GameSettings.getTtlCoin();
				tap(21, buttonY[track]);
				assertEquals("track " + track + " level " + level, level < 5 ? prices[track][level] : 0, before - GameSettings.getTtlCoin());
			}
		}
		assertEquals(5, GameSettings.getMgnt());
		assertEquals(5, GameSettings.getMulti());
		assertEquals(5, GameSettings.getBoost());
	}

	@Test
	public void musicButtonTurnsTheMenuMusicOffAndOn() {
		assertTrue(SoundAssets.gameMusic1.isPlaying());
		// The toggle at (16.5, 7) flips the stored sound flag and the menu music together.
		tap(16.5f, 7);
		assertFalse(GameSettings.getSoundStatus());
		assertFalse(SoundAssets.gameMusic1.isPlaying());
		tap(16.5f, 7);
		assertTrue(GameSettings.getSoundStatus());
		assertTrue(SoundAssets.gameMusic1.isPlaying());
	}

	@Test
	public void rateAndMoreAppsOpenTheMarketWithANetwork() {
		// Rate is at (19.5, 8.5) and more apps at (11.5, 8.5). With a network, each starts a
		// market view intent at once.
		tap(19.5f, 8.5f);
		Intent rate = shadowOf(host.launcher).getNextStartedActivity();
		assertEquals("market://details?id=com.brivatro.adventure.snow.christmas", rate.getDataString());
		tap(11.5f, 8.5f);
		Intent more = shadowOf(host.launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().startsWith("market://search?q=pub:"));
	}

	@Test
	public void withoutANetworkRateOpensTheNoConnectionDialogWhoseYesTurnsWifiOn() {
		ConnectivityManager connectivity = (ConnectivityManager) host.launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, neither button starts an activity; each opens the no-connection
		// dialog instead.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		WifiManager wifi = (WifiManager) host.launcher.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi starts off, so the yes button's effect shows as isWifiEnabled turning true.
		wifi.setWifiEnabled(false);

		tap(19.5f, 8.5f);
		assertNull(shadowOf(host.launcher).getNextStartedActivity());
		Dialog dialog = openDialog();
		click(dialog, R.id.datano);
		assertFalse(dialog.isShowing());
		assertFalse(wifi.isWifiEnabled());

		tap(11.5f, 8.5f);
		dialog = openDialog();
		click(dialog, R.id.datayes);
		assertFalse(dialog.isShowing());
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void backKeyOpensTheExitDialogNoKeepsPlayingYesFinishes() {
		host.back();
		host.settle();
		Dialog dialog = openDialog();
		click(dialog, R.id.exitno);
		assertFalse(dialog.isShowing());
		assertFalse(Main.isBack);

		host.back();
		host.settle();
		dialog = openDialog();
		click(dialog, R.id.exityes);
		assertTrue(host.launcher.isFinishing());
	}

	@Test
	public void loadAdAlternatesBetweenTheInterstitialAndAdBuddiz() {
		// Both ad sources start ready. The calls then go: the interstitial is shown, the AdBuddiz
		// ad is shown, the missing interstitial is loaded, and finally the interstitial is shown
		// again because AdBuddiz has none.
		assertTrue(host.launcher.interstitial.isLoaded());
		assertTrue(AdBuddiz.isReadyToShowAd(host.launcher));
		host.launcher.loadAd();
		host.settle();
		assertFalse(host.launcher.interstitial.isLoaded());
		assertTrue(AdBuddiz.isReadyToShowAd(host.launcher));
		host.launcher.loadAd();
		host.settle();
		assertFalse(AdBuddiz.isReadyToShowAd(host.launcher));
		host.launcher.loadAd();
		host.settle();
		assertTrue("a missing interstitial is loaded for next time", host.launcher.interstitial.isLoaded());
		host.launcher.loadAd();
		host.settle();
		assertFalse("the second branch falls back on the interstitial", host.launcher.interstitial.isLoaded());
	}
}
