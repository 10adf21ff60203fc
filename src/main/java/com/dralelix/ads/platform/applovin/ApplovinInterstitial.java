/*
 * Loads and shows an AppLovin interstitial. onLoad creates the display dialog and asks the ad
 * service for the next ad for the zone. A received ad is kept in mAppLovinAd only when the dialog
 * reports ready; the outcome becomes a load-finish or error event. onAttachToScreen needs that
 * kept ad: it sets a display listener that turns display and hide into shown and closed events,
 * then renders the stored ad. So a successful onLoad must come before onAttachToScreen can show
 * anything.
 */
package com.dralelix.ads.platform.applovin;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

public class ApplovinInterstitial extends AbsBaseAdRealize {
    private static String mAppID;
    /**
     * Created anew on each onLoad, before the ad request is sent.
     */
    private AppLovinInterstitialAdDialog interstitialAd;
    /**
     * The ad kept from the last load whose dialog was ready; null until then.
     */
    private AppLovinAd mAppLovinAd;

    public ApplovinInterstitial(String adType, String adPlatformType) {
        super(adType, adPlatformType);
    }

    @Override
    public void notifyToData(Object data) {

    }

    @Override
    public void onLoad(String placementId, int loadMode) {
        Console.logI(Console.TAG, "AppLovinInterstitialAd onLoad");
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(mContext), mContext);
        AppLovinSdk.getInstance(mContext).getAdService().loadNextAdForZoneId(placementId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                Console.logI(Console.TAG, "AppLovinInterstitialAd adReceived interstitialAd.isAdReadyToDisplay()=" + interstitialAd.isAdReadyToDisplay());
                // If the dialog is not ready, the ad is not kept and the load fails.
                if (interstitialAd.isAdReadyToDisplay()) {
                    Console.logD("AppLovin ADs 加载成功，adsType is Interstitial, placementId is " + appLovinAd.getZoneId());
                    mAppLovinAd = appLovinAd;
                    onAdLoadFinishEvent(getAdID());
                } else {
                    // The 0 here is this class's own marker for a dialog that was not ready, not
                    // an SDK error code.
                    onAdErrorEvent(0, "AppLovinInterstitialAdNotReadyToDisplay");
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // The code groups only choose the message; every branch logs at error level, and
                // the raw code is passed on below.
                if (errorCode == -102 || errorCode == -103) {
                    Console.logE("AppLovin Interstitial FailedToLoad: network timeout or no network");
                } else if (errorCode == 204) {
                    Console.logE("AppLovin Interstitial FailedToLoad: no fill");
                } else if (errorCode == -1) {
                    Console.logE("AppLovin Interstitial FailedToLoad: the screen cannot display ads");
                } else if (errorCode == -400) {
                    Console.logE("AppLovin Interstitial FailedToLoad: internal error");
                } else if (errorCode == -200 || errorCode == -201 || errorCode == -202) {
                    Console.logE("AppLovin Interstitial FailedToLoad: The cache resource failed and the device was out of space");
                } else {
                    Console.logE("AppLovin Interstitial FailedToLoad: unknown，errorCode:" + errorCode);
                }
                onAdErrorEvent(errorCode, "AppLovinInterstitialAdFailedToReceiveAd");
            }
        });
    }

    @Override
    public void onAttachToScreen(Context context) {

        // interstitialAd is read here before any null check, so onLoad must have run on this
        // object first.
        Console.logI(Console.TAG, "ApplovinInterstitial:onAttachToScreen " + interstitialAd.isAdReadyToDisplay() + " mAppLovinAd == null:" + (mAppLovinAd == null));
        if (mAppLovinAd != null && interstitialAd.isAdReadyToDisplay()) {
            Console.logI(Console.TAG, "ApplovinInterstitial show()");
            // The display listener is set just before rendering, so this show's display and hide
            // map to the shown and closed events; clicks are not reported.
            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    Console.logI(Console.TAG, "ApplovinInterstitial adDisplayed");
                    onAdShowedEvent(getAdID());
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    Console.logI(Console.TAG, "ApplovinInterstitial adHidden");
                    onAdClosedEvent(getAdID());
                }
            });
            // Renders the ad kept by onLoad rather than fetching a new one.
            interstitialAd.showAndRender(mAppLovinAd);
        }
    }
}
