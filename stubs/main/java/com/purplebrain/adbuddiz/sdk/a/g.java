/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.a;

import android.view.View;

/** A click on the overlay closes the ad screen. */
public class g implements View.OnClickListener {
	private final e screen;

	public g(e screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.h();
	}
}
