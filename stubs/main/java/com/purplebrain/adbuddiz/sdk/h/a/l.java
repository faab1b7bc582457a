/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.h.a;

import android.app.Activity;

/** The alpha of the layer behind an ad, 0 to 255. */
public class l {
	public static int b(Activity activity) {
		return 200;
	}
}
