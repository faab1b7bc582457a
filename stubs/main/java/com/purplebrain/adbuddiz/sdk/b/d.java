/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.b;

/** An ad resource could not be had. */
public class d extends Exception {
	public d(String message) {
		super(message);
	}
}
