// Stand-in for Audience Network's AdView in this project's stubs/ (the real SDK can't be had
// here); not the network's code.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import standin.StandInAd;

/**
 * A banner: a dark blue box labelled "Facebook banner". Tapping it is a click; loadAd() reports
 * onAdLoaded or onError later on the main looper.
 */
public class AdView extends FrameLayout implements Ad {
    private final String mPlacementId;
    private AdListener mAdListener;
    private boolean mDestroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        mPlacementId = placementId;
        StandInAd.dressAsBox(this, "Facebook banner", Color.rgb(20, 40, 110), new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null && !mDestroyed) {
                    mAdListener.onAdClicked(AdView.this);
                }
            }
        });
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
                if (mDestroyed || mAdListener == null) {
                    return;
                }
                if (StandInAd.fills(mPlacementId)) {
                    mAdListener.onAdLoaded(AdView.this);
                } else {
                    mAdListener.onError(AdView.this, AdError.invalidRequest());
                }
            }
        });
    }

    /** Drops any load still pending; no callback follows. */
    public void destroy() {
        mDestroyed = true;
    }
}
