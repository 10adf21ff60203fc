// Stand-in for AdMob's AdView in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import standin.StandInAd;

/** A banner: a dark green box labelled "AdMob banner"; a tap on it is a click. */
public class AdView extends FrameLayout {
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mDestroyed;

    public AdView(Context context) {
        super(context);
        StandInAd.dressAsBox(this, "AdMob banner", Color.rgb(27, 94, 32), new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdLeftApplication();
                }
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    /** The box takes the size its parent lays out, so the ad size is not kept. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    /** Finishes later on the main looper: filled for a non-empty unit id, else an invalid request. */
    public void loadAd(AdRequest request) {
        final String adUnitId = mAdUnitId;
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed || mAdListener == null) {
                    return;
                }
                if (StandInAd.fills(adUnitId)) {
                    mAdListener.onAdLoaded();
                } else {
                    mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    /** Drops the listener, so a load still pending or a later tap reports nothing. */
    public void destroy() {
        mDestroyed = true;
        mAdListener = null;
    }
}
