/*
 * Stand-in for the Audience Network class com.facebook.ads.AudienceNetworkAds, kept in this project's stubs/
 * because the real SDK can't be had here. It is not the network's code: it holds only the
 * members the com.dralelix facebook callers use.
 */
package com.facebook.ads;

import android.content.Context;

/** SDK start-up; the stand-in only remembers the application context. */
public class AudienceNetworkAds {
    private static Context sContext;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
