/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.h.a;

import android.app.Activity;

/** The display density. */
public class p {
	public static float b(Activity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}
}
