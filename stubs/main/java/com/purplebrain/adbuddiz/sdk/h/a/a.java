/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.h.a;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

/** The padding that leaves the ad rectangle inside the screen. */
public class a {
	public static Rect a(Context context, RectF ad) {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		int height = context.getResources().getDisplayMetrics().heightPixels;
		return new Rect(Math.round(ad.left), Math.round(ad.top), Math.max(0, width - Math.round(ad.right)), Math.max(0, height - Math.round(ad.bottom)));
	}
}
