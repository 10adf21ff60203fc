/*
 * Relays AppLovin load results for a banner to the ad object given at construction. Success
 * becomes a load-finish event under that object's ad id. Failure becomes an error event carrying
 * the raw code.
 */
package com.dralelix.ads.platform.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

public class ApplovinBannerListener implements AppLovinAdLoadListener {

    private AbsBaseAdRealize mAbsBaseAdRealize;

    public ApplovinBannerListener(AbsBaseAdRealize absBaseAdRealize) {
        mAbsBaseAdRealize = absBaseAdRealize;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        // 加载成功
        Console.logD("AppLovin ADs 加载成功，adsType is banner, placementId is " + appLovinAd.getZoneId());
        mAbsBaseAdRealize.onAdLoadFinishEvent(mAbsBaseAdRealize.getAdID());
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // 加载失败
        if (errorCode == -102 || errorCode == -103) {
            Console.logI("AppLovin Banner FailedToLoad: network timeout or no network");
        } else if (errorCode == 204) {
            Console.logI("AppLovin Banner FailedToLoad: no fill");
        } else if (errorCode == -1) {
            Console.logE("AppLovin Banner FailedToLoad: The screen cannot display ads");
        } else {
            Console.logE("AppLovin Banner FailedToLoad: unknown，errorCode:" + errorCode);
        }
        // Every failure is reported with the same tag and the unchanged errorCode, whichever
        // branch logged it.
        mAbsBaseAdRealize.onAdErrorEvent(errorCode, "ApplobinFailedToReceiveAd");
    }
}
