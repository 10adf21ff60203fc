// Stand-in for Audience Network's AudienceNetworkAds in this project's stubs/
// (the real SDK can't be had here); not the network's code.
package com.facebook.ads;

import android.content.Context;

/** SDK start-up; the stand-in needs none. */
public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
