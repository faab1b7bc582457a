/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.h;

import android.graphics.Bitmap;

import com.purplebrain.adbuddiz.sdk.b.d;

/** The overlay pictures; the stand-in has none. */
public class c {
	public static Bitmap a() throws d {
		throw new d("no overlay picture");
	}

	public static Bitmap b() throws d {
		throw new d("no overlay picture");
	}

	public static Bitmap c() throws d {
		throw new d("no overlay picture");
	}
}
