// Stand-in for the AppLovin SDK class of the same name, kept in this project's stubs/ because the
// real AppLovin SDK cannot be had here. Written for this project from its callers; not AppLovin's code.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

import standin.StandInAd;

/**
 * Shows an interstitial ad in a dialog on the Context it was created with: adDisplayed when it
 * opens, adHidden when "Close" is pressed.
 */
public class AppLovinInterstitialAdDialog {
    private final AppLovinSdk mSdk;
    private final Context mContext;
    private AppLovinAdDisplayListener mAdDisplayListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk, Context context) {
        mSdk = sdk;
        mContext = context;
    }

    /** True once the SDK's ad service has received an interstitial ad. */
    public boolean isAdReadyToDisplay() {
        return mSdk != null && mSdk.getAdService().hasReceivedAd();
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        mAdDisplayListener = listener;
    }

    public void showAndRender(final AppLovinAd ad) {
        if (ad == null) {
            return;
        }
        StandInAd.showFullScreen(mContext, "AppLovin interstitial\n" + ad.getZoneId(),
                new Runnable() {
                    @Override
                    public void run() {
                        // The project sets no click listener on this dialog, so a tap reports nothing.
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        if (mAdDisplayListener != null) {
                            mAdDisplayListener.adHidden(ad);
                        }
                    }
                });
        if (mAdDisplayListener != null) {
            mAdDisplayListener.adDisplayed(ad);
        }
    }
}
