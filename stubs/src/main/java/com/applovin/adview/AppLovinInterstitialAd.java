// Stand-in for the AppLovin SDK class of the same name, kept in this project's stubs/ because the
// real AppLovin SDK cannot be had here. Written for this project from its callers; not AppLovin's code.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/** Factory for interstitial dialogs. */
public class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog(sdk, context);
    }
}
