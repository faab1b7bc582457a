/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.h.a;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.purplebrain.adbuddiz.sdk.e.f;

/** The screen size. */
public class d {
	public static f a() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return new f(metrics.widthPixels, metrics.heightPixels);
	}
}
