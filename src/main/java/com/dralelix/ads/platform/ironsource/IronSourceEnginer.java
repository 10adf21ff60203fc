/*
 * Ad engine for the IronSource platform: init stores the app key, and create maps an ad-type
 * string to the matching shared IronSource ad object, passing that key and the platform name
 * "ironsource".
 */
package com.dralelix.ads.platform.ironsource;

import android.content.Context;

import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.base.BaseAdEnginer;
import com.dralelix.debug.Console;

/**
 *  广告引擎 for Ironsource
 */
public class IronSourceEnginer extends BaseAdEnginer {
    private String mAppId = "";

    @Override
    public String getPlatformName() {
        return "ironsource";
    }

    @Override
    public void init(Context context, String appId) {
        super.init(context, appId);
        // Kept for create; if create runs before init, the empty string becomes the stored key of
        // any singleton made then.
        mAppId = appId;
        Console.logI(Console.TAG, "IronSourceEnginer init() appId=" + appId);
    }

    @Override
    public AbsBaseAdRealize create(String adType) {
        AbsBaseAdRealize ad = null;
        // Only "interest", "banner" and "reward" are known, and any other type returns null; each
        // known type returns the same object on every call.
        switch (adType) {
            case "interest":
                ad = IronSourceInterstitial.getInstance(adType, getPlatformName(), mAppId);
                break;
            case "banner":
                ad = IronSourceBanner.getInstance(adType, getPlatformName(), mAppId);
                break;
            case "reward":
                ad = IronSourceRewardedVideo.getInstance(adType, getPlatformName(), mAppId);
                break;
            default:
                break;
        }

        return ad;
    }
}
