// Stand-in for AdMob's RewardedVideoAd in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import standin.StandInAd;

/**
 * A rewarded video shown as a dialog on the Activity it was made for (see
 * MobileAds.getRewardedVideoAdInstance). Closing it means it played to the end, so it grants the
 * reward and then closes.
 */
public class RewardedVideoAd {
    private static final String REWARD_TYPE = "coins";
    private static final int REWARD_AMOUNT = 10;

    private final Context mContext;
    private RewardedVideoAdListener mListener;
    private String mAdUnitId;
    private boolean mLoaded;
    private boolean mDestroyed;

    public RewardedVideoAd(Context context) {
        mContext = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Finishes later on the main looper: filled for a non-empty unit id, else an invalid request. */
    public void loadAd(final String adUnitId, AdRequest request) {
        mAdUnitId = adUnitId;
        mLoaded = false;
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                if (StandInAd.fills(adUnitId)) {
                    mLoaded = true;
                    if (mListener != null) {
                        mListener.onRewardedVideoAdLoaded();
                    }
                } else if (mListener != null) {
                    mListener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    /** Shows a loaded ad once; a tap on its text is a click and its "Close" button ends it. */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        StandInAd.showFullScreen(mContext, "AdMob rewarded video\n" + mAdUnitId, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRewardedVideoAdLeftApplication();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRewardedVideoCompleted();
                }
                if (mListener != null) {
                    mListener.onRewarded(new RewardItem() {
                        @Override
                        public String getType() {
                            return REWARD_TYPE;
                        }

                        @Override
                        public int getAmount() {
                            return REWARD_AMOUNT;
                        }
                    });
                }
                if (mListener != null) {
                    mListener.onRewardedVideoAdClosed();
                }
            }
        });
        if (mListener != null) {
            mListener.onRewardedVideoAdOpened();
        }
        if (mListener != null) {
            mListener.onRewardedVideoStarted();
        }
    }

    /** Drops the listener and the loaded state; a load still pending then reports nothing. */
    public void destroy(Context context) {
        mDestroyed = true;
        mLoaded = false;
        mListener = null;
    }
}
