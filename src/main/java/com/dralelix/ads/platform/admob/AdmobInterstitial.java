/*
 * Admob interstitial adapter. onLoad creates a fresh InterstitialAd for the unit id, attaches the
 * shared listener and requests an ad. onAttachToScreen shows the ad only once it has loaded, and
 * detachAd drops the reference.
 */
package com.dralelix.ads.platform.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

public class AdmobInterstitial extends AbsBaseAdRealize {
    private static String      TAG           = AdmobHelp.TAG;
    private boolean            mLogFlag      = AdmobHelp.isLOG;
    private InterstitialAd     mInterstitialAd;
    private AdmobAdListener    mListener     = new AdmobAdListener(this);

    AdmobInterstitial(String adShowType, String platformType)
    {
        super(adShowType, platformType);
    }


    @Override
    public void notifyToData(Object param) {
    }

    @Override
    public void onLoad(String adID, int dataType) {
        // Each call replaces any previous InterstitialAd, so only the most recent load can be
        // shown.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(adID);
        mInterstitialAd.setAdListener(mListener);
        if (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded()) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        if (mLogFlag)
            Console.logI(TAG, "|GP|开始加载:" + getAdShowType() + "|" + getAdID());
    }


    @Override
    public void onAttachToScreen(Context context) {
        // If the ad has not finished loading, the call does nothing and no show event is sent from
        // here.
        if ((mInterstitialAd != null) && (mInterstitialAd.isLoaded())) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void detachAd() {
        if (mInterstitialAd != null){
            mInterstitialAd = null;
        }
        super.detachAd();
    }
}
