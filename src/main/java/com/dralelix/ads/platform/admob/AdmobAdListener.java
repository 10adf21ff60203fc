/*
 * Maps Google AdListener callbacks onto the event methods of one AbsBaseAdRealize host. A close
 * becomes the host's closed event, a failed load its error event, leaving the app its clicked
 * event, an open its showed event, and a load its load-finish event, each keyed by the host's ad
 * id. Each override calls the superclass first, then notifies the host, then logs. The banner,
 * interstitial and native Admob classes each create one instance bound to themselves.
 */
package com.dralelix.ads.platform.admob;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

public class AdmobAdListener extends AdListener {
    private static String      TAG           = AdmobHelp.TAG;
    /**
     * Copied once when the class initialises, so later changes to AdmobHelp.isLOG do not affect
     * this listener.
     */
    private static boolean     mLOG_FLAG     = AdmobHelp.isLOG;
    private AbsBaseAdRealize   mHostObject;

    AdmobAdListener(AbsBaseAdRealize hostObject) {
        this.mHostObject = hostObject;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Code to be executed when the ad is closed.
        mHostObject.onAdClosedEvent(mHostObject.getAdID());
        if (mLOG_FLAG)
            Log.e(TAG, "|GP|关闭广告|" + mHostObject.getAdShowType() + "|" + mHostObject.getAdID());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Code to be executed when an ad request fails.

        String errorInfo;
        // Each known AdRequest error code gets a short text, and any other code falls to the last
        // branch. For example, code 7 gives "unknown，errorCode:7". The host receives both the raw
        // code and that text.
        if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
            errorInfo = "internal error";
            Console.logE("Admob " + mHostObject.getAdShowType() + " FailedToLoad: " + errorInfo);
        }
        else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) {
            errorInfo = "request is invalid";
            Console.logE("Admob " + mHostObject.getAdShowType() + " FailedToLoad: " + errorInfo);
        }
        else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            errorInfo = "no network";
            Console.logE("Admob " + mHostObject.getAdShowType() + " FailedToLoad: " + errorInfo);
        }
        else if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
            errorInfo = "no fill";
            Console.logE("Admob " + mHostObject.getAdShowType() + " FailedToLoad: " + errorInfo);
        }
        else {
            errorInfo = "unknown，errorCode:" + errorCode;
            Console.logE("Admob " + mHostObject.getAdShowType() + " FailedToLoad: " + errorInfo);
        }
        mHostObject.onAdErrorEvent(errorCode, errorInfo);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        // Code to be executed when the user has left the app.
        mHostObject.onAdClickedEvent(mHostObject.getAdID());
        if (mLOG_FLAG)
            Log.e(TAG, "|GP|点击广告|" + mHostObject.getAdShowType() + "|" + mHostObject.getAdID());

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // Code to be executed when the ad is displayed.
        mHostObject.onAdShowedEvent(mHostObject.getAdID());
        if (mLOG_FLAG)
            Log.e(TAG, "|GP|打开广告|" + mHostObject.getAdShowType() + "|" + mHostObject.getAdID());

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Code to be executed when an ad finishes loading.
        mHostObject.onAdLoadFinishEvent(mHostObject.getAdID());
        Console.logD("GP ADs 加载成功，adsType is "+  mHostObject.getAdShowType() + ", placementId is "+mHostObject.getAdID());
    }

}
