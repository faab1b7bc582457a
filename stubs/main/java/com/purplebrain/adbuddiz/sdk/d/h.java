/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.d;

/** The SDK settings; r is how long, in ms, an ad stays before it may close. */
public class h {
	private static final h settings = new h();
	public long r = 5000;

	public static h a() {
		return settings;
	}

	public h b() {
		return this;
	}
}
