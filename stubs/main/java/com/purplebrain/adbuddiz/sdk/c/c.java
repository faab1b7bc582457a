/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;

/** The dimmed layer behind an ad; a is its background. */
public class c extends RelativeLayout {
	public final ColorDrawable a = new ColorDrawable(Color.BLACK);

	public c(Context context) {
		super(context);
		setBackgroundDrawable(a);
	}
}
