/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.h;

import android.graphics.Bitmap;

import com.purplebrain.adbuddiz.sdk.b.d;

/** The close button picture; the stand-in has none. */
public class b_2 {
	public static Bitmap a() throws d {
		throw new d("no close button picture");
	}
}
