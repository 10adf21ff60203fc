/*
 * Builds AppLovin ad objects for the SDK. init runs the base setup and then starts the AppLovin
 * SDK. create maps an ad type string to a banner, interstitial or rewarded video object, each
 * tagged with the platform name "applovin".
 */
package com.dralelix.ads.platform.applovin;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.base.BaseAdEnginer;
import com.dralelix.debug.Console;

public class ApplovinEnginer extends BaseAdEnginer {

    private String mAppId = "";

    @Override
    public String getPlatformName() {
        return "applovin";
    }

    @Override
    public void init(Context context, String appId) {
        // The base class's init runs before the AppLovin SDK is started.
        super.init(context, appId);
        Console.logI(Console.TAG, "ApplovinEnginer  init()");
        AppLovinSdk.initializeSdk(context);
    }

    @Override
    public AbsBaseAdRealize create(String adType) {
        AbsBaseAdRealize absBaseAdRealize = null;
        // An adType other than "banner", "interest" or "reward" returns null; a null adType makes
        // the string switch throw NullPointerException.
        switch (adType) {
            case "banner":
                absBaseAdRealize = new ApplovinBanner("banner", getPlatformName());
                break;
            case "interest":
                absBaseAdRealize = new ApplovinInterstitial("interest", getPlatformName());
                break;
            case "reward":
                absBaseAdRealize = new ApplovinRewardedVideo("reward", getPlatformName());
                break;
            default:
                break;
        }
        return absBaseAdRealize;
    }
}
