/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.e.a;

import android.graphics.RectF;

import com.purplebrain.adbuddiz.sdk.e.f;

/** An ad request; its ad fills the whole screen. */
public class a_2 {
	public a_2 f() {
		return this;
	}

	public RectF a(f screen) {
		return new RectF(0, 0, screen.a, screen.b);
	}
}
