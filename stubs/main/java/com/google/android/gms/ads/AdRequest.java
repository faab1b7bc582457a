/*
 * Stand-in for Google's AdMob SDK (play-services-ads), which no registry reachable here serves.
 * An ad request carries nothing; it only lets the game's calls run.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
