/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.h.a;

import android.app.Activity;

/** Density-independent pixels to pixels. */
public class o {
	public static int a(Activity activity, int dp) {
		return Math.round(dp * p.b(activity));
	}
}
