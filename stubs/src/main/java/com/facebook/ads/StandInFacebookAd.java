// Part of the Audience Network stand-in in this project's stubs/ (the real SDK can't be had
// here); not the network's code. It holds what InterstitialAd, RewardedVideoAd and NativeAd share.
package com.facebook.ads;

import android.content.Context;

import standin.StandInAd;

/**
 * A loadable ad: loadAd() fills later on the main looper (or fails for an empty placement id) and
 * reports through the listener the subclass's setAdListener stored in mAdListener.
 */
abstract class StandInFacebookAd<L extends AdListener> implements Ad {
    final Context mContext;
    final String mPlacementId;
    L mAdListener;
    boolean mLoaded;
    boolean mDestroyed;

    StandInFacebookAd(Context context, String placementId) {
        mContext = context;
        mPlacementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    public void loadAd() {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                if (StandInAd.fills(mPlacementId)) {
                    mLoaded = true;
                    if (mAdListener != null) {
                        mAdListener.onAdLoaded(StandInFacebookAd.this);
                    }
                } else {
                    mLoaded = false;
                    if (mAdListener != null) {
                        mAdListener.onError(StandInFacebookAd.this, AdError.invalidRequest());
                    }
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    /** Drops any load still pending and the loaded state. */
    public void destroy() {
        mDestroyed = true;
        mLoaded = false;
    }
}
