// Stand-in for AdMob's InterstitialAd in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads;

import android.content.Context;

import standin.StandInAd;

/** A full-screen ad shown as a dialog on the Activity it was created with. */
public class InterstitialAd {
    private final Context mContext;
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoading;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Finishes later on the main looper: filled for a non-empty unit id, else an invalid request. */
    public void loadAd(AdRequest request) {
        mLoading = true;
        mLoaded = false;
        final String adUnitId = mAdUnitId;
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                if (StandInAd.fills(adUnitId)) {
                    mLoaded = true;
                    if (mAdListener != null) {
                        mAdListener.onAdLoaded();
                    }
                } else if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    /** Shows a loaded ad once; a tap on its text is a click and its "Close" button closes it. */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        StandInAd.showFullScreen(mContext, "AdMob interstitial\n" + mAdUnitId, new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdLeftApplication();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdClosed();
                }
            }
        });
        if (mAdListener != null) {
            mAdListener.onAdOpened();
        }
    }
}
