/*
 * Runs a Facebook interstitial: onLoad creates and loads it with a shared listener, which reports
 * load, click, display and dismiss events to the base class. onAttachToScreen shows it only if it
 * has finished loading, and detachAd destroys it before the base class cleans up.
 */
package com.dralelix.ads.platform.facebook;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.dralelix.ads.base.AbsBaseAdRealize;

public class FacebookInterstitial extends AbsBaseAdRealize {

    private InterstitialAd mInterstitialAd;
    private FacebookAdListener  fbAdListener = new FacebookAdListener(this);
    private static String TAG = FacebookHelp.TAG;

    FacebookInterstitial(String adType, String adPlatformType) {
        super(adType, adPlatformType);
    }

    @Override
    public void notifyToData(Object data) {

    }



    @Override
    public void onLoad(String adID, int flags) {
        // Each load creates a new interstitial for the given ID and replaces the one in the field.
        mInterstitialAd = new InterstitialAd(mContext, adID);
        mInterstitialAd.setAdListener(fbAdListener);
        mInterstitialAd.loadAd();
        if (FacebookHelp.isLOG) {
            Log.i(TAG, "|FB|开始加载:"+getAdShowType() + "|" + adID);
        }
    }

    @Override
    public void onAttachToScreen(Context context) {
        // An attach before loading has finished does nothing and does not queue a show.
        showInterstitial();
    }
    @Override
    public void detachAd() {

        if (mInterstitialAd != null) {
            // The field is nulled after destroy so a later attach returns early instead of
            // touching a destroyed ad.
            mInterstitialAd.destroy();

            mInterstitialAd = null;
        }
        super.detachAd();
    }

    private void showInterstitial() {
        // Both checks are needed: the ad is null before any load and after detach, and not yet
        // loaded while a request is pending.
        if (mInterstitialAd == null || !mInterstitialAd.isAdLoaded()) {
            return;
        }
        // Show the ad
        mInterstitialAd.show();
    }
}
