// Stand-in for Audience Network's RewardedVideoAd in this project's stubs/
// (the real SDK can't be had here); not the network's code.
package com.facebook.ads;

import android.content.Context;

import standin.StandInAd;

/**
 * A full-screen rewarded video. loadAd() fills later on the main looper (or fails for an empty
 * placement id); show() opens a dialog on the Activity given at construction and reports the
 * impression, a tap on its text is a click, and "Close" means the video played to the end: it
 * reports completed (the reward) and then closed.
 */
public class RewardedVideoAd extends StandInFacebookAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        mAdListener = listener;
    }

    /** Does nothing unless loaded; a shown ad is no longer loaded. */
    public void show() {
        if (!mLoaded || mDestroyed) {
            return;
        }
        mLoaded = false;
        // The listener is read now: the closed callback may destroy this ad.
        final RewardedVideoAdListener listener = mAdListener;
        StandInAd.showFullScreen(mContext, "Facebook rewarded video\n" + mPlacementId,
                new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdClicked(RewardedVideoAd.this);
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRewardedVideoCompleted();
                            listener.onRewardedVideoClosed();
                        }
                    }
                });
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
    }
}
