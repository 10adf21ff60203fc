/*
 * Turns Facebook SDK callbacks for one ad into events on the ad object that owns it. The banner,
 * interstitial and native classes each build one in a field, passing themselves in. Errors are
 * sorted by code for a log line and then forwarded, while loaded, clicked, displayed and dismissed
 * become the load-finish, clicked, showed and closed events, each tagged with the owner's
 * getAdID(). Extra log lines are written only when FacebookHelp.isLOG was true as this listener
 * was built.
 */
package com.dralelix.ads.platform.facebook;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

public class FacebookAdListener implements InterstitialAdListener {


    private static String TAG = FacebookHelp.TAG;

    private AbsBaseAdRealize absBaseAdRealize;

    private boolean mLogFlag = FacebookHelp.isLOG;

    /**
     * Package-private: only the Facebook ad classes in this package create listeners, one per ad
     * object.
     */
    FacebookAdListener(AbsBaseAdRealize absBaseAdRealize) {
        this.absBaseAdRealize = absBaseAdRealize;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The code only picks the log text; what is forwarded is the same for every error.
        int nCode = adError.getErrorCode();

        if (nCode == AdError.NO_FILL_ERROR_CODE) {
            Console.logE("Facebook " + absBaseAdRealize.getAdShowType() + "  FailedToLoad: no fill");
        } else if (nCode == AdError.NETWORK_ERROR_CODE) {
            Console.logE("Facebook " + absBaseAdRealize.getAdShowType() + " FailedToLoad: no network");
        } else if (nCode == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE) {
            Console.logE("Facebook " + absBaseAdRealize.getAdShowType() + " FailedToLoad: ad load too frequently");
        } else if (nCode == AdError.INTERNAL_ERROR_CODE) {
            Console.logE("Facebook " + absBaseAdRealize.getAdShowType() + " FailedToLoad: internal error");
        } else {
            Console.logE("Facebook " + absBaseAdRealize.getAdShowType() + " FailedToLoad: unknown，errorCode:" + nCode + ", errorMessage:" + adError.getErrorMessage());
        }

        // The raw SDK code and message are passed on unchanged, so handlers get Facebook's own
        // codes.
        absBaseAdRealize.onAdErrorEvent(adError.getErrorCode(), adError.getErrorMessage());

    }

    @Override
    public void onAdLoaded(Ad ad) {

        Console.logD("FB ADs 加载成功，adsType is " + absBaseAdRealize.getAdShowType() + ", placementId is " + ad.getPlacementId());

        // The load event uses the owner's ID, not the placement ID from the SDK ad, which is only
        // logged.
        absBaseAdRealize.onAdLoadFinishEvent(absBaseAdRealize.getAdID());

    }

    @Override
    public void onAdClicked(Ad ad) {
        // The event fires before the optional log, so logging never delays or blocks it.
        absBaseAdRealize.onAdClickedEvent(absBaseAdRealize.getAdID());
        if (mLogFlag) {
            Log.i(TAG, "|FB|点击广告:"+absBaseAdRealize.getAdShowType() + "|" + ad.getPlacementId());
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        absBaseAdRealize.onAdShowedEvent(absBaseAdRealize.getAdID());
        if (mLogFlag) {
            Log.i(TAG, "|FB|显示广告:"+absBaseAdRealize.getAdShowType() + "|" + ad.getPlacementId());
        }

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        absBaseAdRealize.onAdClosedEvent(absBaseAdRealize.getAdID());
        if (mLogFlag) {
            Log.i(TAG, "|FB|关闭广告:"+absBaseAdRealize.getAdShowType() + "|" + ad.getPlacementId());
        }

    }
}
