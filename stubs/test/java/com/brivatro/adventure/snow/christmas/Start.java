/*
 * The start: launches the game on the stand-in device, draws three seconds of frames and prints
 * which screen the game shows. Run it with: mvn -q test -Dtest=Start
 */
package com.brivatro.adventure.snow.christmas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		GameHost host = new GameHost();
		host.frames(3);
		System.out.println("Screen: " + host.screen().getClass().getSimpleName());
	}
}
