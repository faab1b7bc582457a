/*
 * Checks the stored settings: the defaults seeded on a first run, the eight-row score table kept
 * in order of distance, the cap on upgrades and the running coin total. Each test first builds a
 * GameHost so GameSettings is ready before it is read.
 */
package com.a.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivatro.adventure.snow.christmas.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

	@Before
	public void start() {
		new GameHost();
	}

	static String row(int i) {
		return GameSettings.getScoreName(i) + " " + GameSettings.getScoreLen(i) + " " + GameSettings.getHighScore(i)
				+ " " + GameSettings.getScoreDate(i);
	}

	@Test
	public void firstRunDefaultsAreSeededOnceAndKeptAfterwards() {
		for (int i = 0; i < 8; i++)
			assertEquals("player 0 0 dd.mm.yyyy", row(i));
		assertTrue(GameSettings.getHelpStatus());
		assertTrue(GameSettings.getSoundStatus());
		assertEquals(0, GameSettings.getMgnt() + GameSettings.getMulti() + GameSettings.getBoost() + GameSettings.getTtlCoin());

		GameSettings.setSound();
		GameSettings.setHelpStatus();
		GameSettings.setScore(40, "Eve", 3, "03/12/2026");
		// Reloading shows the changes were written to storage, not only held in memory.
		GameSettings.loadPrefs();
		assertEquals(false, GameSettings.getSoundStatus());
		assertEquals(false, GameSettings.getHelpStatus());
		assertEquals("Eve 40 3 03/12/2026", row(0));
	}

	@Test
	public void setScorePlacesEachRowByDistanceAndDropsTheLast() {
		// Eight distinct distances fill the table, so the rows read 80 down to 10 in steps of 10.
		int[] scores = {50, 80, 20, 60, 10, 70, 30, 40};
		for (int score : scores)
			GameSettings.setScore(score, "p" + score, score / 10, "d");
		for (int i = 0; i < 8; i++)
			assertEquals((80 - 10 * i), GameSettings.getScoreLen(i));

		// A tie goes below the equal row: the new 60 lands at index 3 under the old one, and the
		// old 10 falls off, so index 7 holds 20.
		GameSettings.setScore(60, "tie", 1, "d");
		assertEquals("p60 60 6 d", row(2));
		assertEquals("tie 60 1 d", row(3));
		assertEquals("p20 20 2 d", row(7));

		GameSettings.setScore(90, "top", 9, "d");
		assertEquals("top 90 9 d", row(0));
		assertEquals("p30 30 3 d", row(7));

		// A distance below the last row changes nothing.
		GameSettings.setScore(5, "low", 0, "d");
		assertEquals("p30 30 3 d", row(7));
		assertEquals("top 90 9 d", row(0));
	}

	@Test
	public void upgradesStopAtFiveAndTheCoinTotalAddsAndSubtracts() {
		for (int i = 0; i < 7; i++) {
			GameSettings.setMgnt();
			GameSettings.setMulti();
			GameSettings.setBoost();
		}
		assertEquals(5, GameSettings.getMgnt());
		assertEquals(5, GameSettings.getMulti());
		assertEquals(5, GameSettings.getBoost());

		GameSettings.setTtlCoin(700);
		GameSettings.setTtlCoin(-250);
		assertEquals(450, GameSettings.getTtlCoin());
	}
}
