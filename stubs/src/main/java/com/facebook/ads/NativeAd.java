/*
 * Stand-in for the Audience Network class com.facebook.ads.NativeAd, kept in this project's stubs/
 * because the real SDK can't be had here. It is not the network's code: it holds only the
 * members the com.dralelix facebook callers use.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.Uri;

import standin.StandInAd;

/**
 * A native ad. loadAd() fills later on the main looper (or fails for an empty placement id) and
 * reports through the listener set with setAdListener; its text values name the placement id.
 */
public class NativeAd implements Ad {
    private final Context mContext;
    private final String mPlacementId;
    private AdListener mAdListener;
    private boolean mLoaded;
    private boolean mDestroyed;

    public NativeAd(Context context, String placementId) {
        mContext = context;
        mPlacementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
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
                        mAdListener.onAdLoaded(NativeAd.this);
                    }
                } else {
                    mLoaded = false;
                    if (mAdListener != null) {
                        mAdListener.onError(NativeAd.this, AdError.invalidRequest());
                    }
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public String getAdCallToAction() {
        return "Facebook native " + mPlacementId;
    }

    public String getAdChoicesLinkUrl() {
        return "https://example.com/adchoices?placement="
                + Uri.encode(mPlacementId == null ? "" : mPlacementId);
    }

    /** Drops any load still pending and the loaded state. */
    public void destroy() {
        mDestroyed = true;
        mLoaded = false;
    }
}
