/*
 * Registers the Facebook Audience Network as an ad platform: init starts the SDK, and create turns
 * an ad type key into the matching Facebook ad class. Each created ad carries this engine's
 * platform name, "FB", so events can be traced back to it. The base init must run before the SDK
 * setup, since it is given the context and app ID first.
 */
package com.dralelix.ads.platform.facebook;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.base.BaseAdEnginer;

public class FacebookAdEnginer extends BaseAdEnginer {

    private static String TAG = FacebookHelp.TAG;


    private boolean mLogFlag = FacebookHelp.isLOG;



    @Override
    public int getVersion() {
        // Always reports version 0.
        return 0;
    }

    @Override
    public String getPlatformName() {
        return "FB";
    }



    @Override
    public void init(Context context, String appID) {
        // The base engine gets the context and app ID before the SDK is started.
        super.init(context,appID);
        // Multiprocess support is turned off before initialize, so the SDK starts with that mode
        // already in effect.
        AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
        AudienceNetworkAds.initialize(context);
    }

    @Override
    public AbsBaseAdRealize create(String adType) {

        AbsBaseAdRealize absBaseAdRealize = null;

        // Keys are matched exactly and case-sensitively; "interest" is the key for interstitials,
        // and any unknown key, such as "video", falls through and returns null.
        switch (adType) {
            case "banner":
                absBaseAdRealize = new FacebookBanner(adType, getPlatformName());
                break;

            case "interest":
                absBaseAdRealize = new FacebookInterstitial(adType, getPlatformName());
                break;

            case "reward":
                absBaseAdRealize = new FacebookRewardedVideo(adType, getPlatformName());
                break;

            case "native":
                absBaseAdRealize = new FacebookNative(adType,getPlatformName());
                break;


                default:
                    break;

        }

        return absBaseAdRealize;
    }
}
