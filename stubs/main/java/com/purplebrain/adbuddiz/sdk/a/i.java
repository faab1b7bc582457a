/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.a;

import com.purplebrain.adbuddiz.sdk.e.a.a_2;

/** Told when an ad screen has been shown for its request. */
public interface i {
	void a(a_2 request);
}
