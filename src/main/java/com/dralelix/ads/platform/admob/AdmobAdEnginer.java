/*
 * Sets up the Admob platform: init runs the base setup and then starts the Mobile Ads SDK with the
 * app id. create then works as a factory that maps an ad show type string to the matching Admob ad
 * class, and each ad it makes is tagged with the platform name GP.
 */
package com.dralelix.ads.platform.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.base.BaseAdEnginer;

public class AdmobAdEnginer  extends BaseAdEnginer {
    private static String  TAG                        = AdmobHelp.TAG;
    private boolean        mLogFlag                   = AdmobHelp.isLOG;

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void init(Context context, String appid) {
        super.init(context, appid);
        MobileAds.initialize(context, appid);
    }

    @Override
    public String getPlatformName() {
        return "GP";
    }

    @Override
    public AbsBaseAdRealize create(String adShowType) {
        AbsBaseAdRealize ret = null;
        // Only banner, native, interest and reward are recognised, and any other string returns
        // null. A null string makes the switch throw NullPointerException.
        switch (adShowType) {
            case "banner":
                ret = new AdmobBanner("banner", this.getPlatformName());
                break;
            case "native":
                ret = new AdmobNative("native", this.getPlatformName());
                break;
            case "interest":
                ret = new AdmobInterstitial("interest", this.getPlatformName());
                break;
            case "reward":
                ret =  AdmobRewardedVideo.newInstance("reward",this.getPlatformName());
                break;
        }
        return ret;
    }

}
