/* Stand-in for a part of the AdBuddiz SDK that the ad screen base class (a.e) uses; it answers plainly. */
package com.purplebrain.adbuddiz.sdk.a;

public interface l {
}
