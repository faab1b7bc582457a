/*
 * Stand-in for the AdBuddiz SDK, which no registry reachable here serves. cacheAds caches one ad;
 * showAd uses it up and shows nothing.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public class AdBuddiz {
	private static boolean cached;

	public static void setPublisherKey(String key) {
	}

	public static void cacheAds(Activity activity) {
		cached = true;
	}

	public static boolean isReadyToShowAd(Activity activity) {
		return cached;
	}

	public static void showAd(Activity activity) {
		cached = false;
	}
}
