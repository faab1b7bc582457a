/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

/** The overlay that holds an ad: its close-button pictures, whether it may close, and its click listener. */
public class a extends RelativeLayout {
	public Drawable a;
	public Drawable b;
	public Drawable c;
	public boolean d;
	public View.OnClickListener f;

	public a(Context context) {
		super(context);
	}

	public void a(boolean closable) {
		d = closable;
	}
}
