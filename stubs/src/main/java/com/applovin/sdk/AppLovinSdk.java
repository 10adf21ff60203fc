// Stand-in for the AppLovin SDK class of the same name, kept in this project's stubs/ because the
// real AppLovin SDK cannot be had here. Written for this project from its callers; not AppLovin's code.
package com.applovin.sdk;

import android.content.Context;

/** One SDK instance per process, holding the ad service. */
public class AppLovinSdk {
    private static AppLovinSdk sInstance;

    private final AppLovinAdService mAdService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppLovinSdk();
        }
        return sInstance;
    }

    public AppLovinAdService getAdService() {
        return mAdService;
    }
}
