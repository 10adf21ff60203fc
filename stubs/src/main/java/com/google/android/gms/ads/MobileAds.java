// Stand-in for AdMob's MobileAds in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private MobileAds() {
    }

    /** The stand-in needs no set-up, so the app id is accepted and nothing is kept. */
    public static void initialize(Context context, String applicationCode) {
    }

    /** Returns a new rewarded video ad bound to the given context (an Activity, to show on). */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
