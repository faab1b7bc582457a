/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.a;

import android.view.animation.Animation;

/** Closes the ad screen once its fade-out has ended. */
public class f implements Animation.AnimationListener {
	private final e screen;

	public f(e screen) {
		this.screen = screen;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		screen.a();
		screen.j();
	}
}
