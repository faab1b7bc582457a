/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.e;

/** A screen size in pixels. */
public class f {
	public final int a;
	public final int b;

	public f(int width, int height) {
		a = width;
		b = height;
	}
}
