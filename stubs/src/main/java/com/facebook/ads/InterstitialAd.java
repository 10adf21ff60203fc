// Stand-in for Audience Network's InterstitialAd in this project's stubs/
// (the real SDK can't be had here); not the network's code.
package com.facebook.ads;

import android.content.Context;

import standin.StandInAd;

/**
 * A full-screen interstitial. loadAd() fills later on the main looper (or fails for an empty
 * placement id); show() opens a dialog on the Activity given at construction and reports
 * displayed and impression, a tap on its text is a click and "Close" reports dismissed.
 */
public class InterstitialAd extends StandInFacebookAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        mAdListener = listener;
    }

    /** Does nothing unless loaded; a shown ad is no longer loaded. */
    public void show() {
        if (!mLoaded || mDestroyed) {
            return;
        }
        mLoaded = false;
        StandInAd.showFullScreen(mContext, "Facebook interstitial\n" + mPlacementId,
                new Runnable() {
                    @Override
                    public void run() {
                        if (mAdListener != null) {
                            mAdListener.onAdClicked(InterstitialAd.this);
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        if (mAdListener != null) {
                            mAdListener.onInterstitialDismissed(InterstitialAd.this);
                        }
                    }
                });
        if (mAdListener != null) {
            mAdListener.onInterstitialDisplayed(this);
            mAdListener.onLoggingImpression(this);
        }
    }
}
