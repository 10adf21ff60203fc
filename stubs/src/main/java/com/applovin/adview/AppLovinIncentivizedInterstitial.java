// Stand-in for the AppLovin SDK class of the same name, kept in this project's stubs/ because the
// real AppLovin SDK cannot be had here. Written for this project from its callers; not AppLovin's code.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import standin.StandInAd;

/**
 * A rewarded ad for one zone. show() opens a dialog: adDisplayed, videoPlaybackBegan; a tap on
 * the text is adClicked; "Close" means the video played to the end: videoPlaybackEnded(ad, 100,
 * true), then adHidden.
 */
public class AppLovinIncentivizedInterstitial {
    private static final int NO_FILL = 204;

    private final String mZoneId;
    private AppLovinAd mAd;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        mZoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    /** Finishes later on the main looper: fills, or fails with 204 for an empty zone id. */
    public void preload(final AppLovinAdLoadListener listener) {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAd.fills(mZoneId)) {
                    mAd = new AppLovinAd(mZoneId);
                    if (listener != null) {
                        listener.adReceived(mAd);
                    }
                } else if (listener != null) {
                    listener.failedToReceiveAd(NO_FILL);
                }
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return mAd != null;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     final AppLovinAdVideoPlaybackListener playbackListener,
                     final AppLovinAdDisplayListener displayListener,
                     final AppLovinAdClickListener clickListener) {
        final AppLovinAd ad = mAd;
        if (ad == null) {
            return;
        }
        // One show per loaded ad.
        mAd = null;
        StandInAd.showFullScreen(context, "AppLovin rewarded video\n" + ad.getZoneId(),
                new Runnable() {
                    @Override
                    public void run() {
                        if (clickListener != null) {
                            clickListener.adClicked(ad);
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        if (playbackListener != null) {
                            playbackListener.videoPlaybackEnded(ad, 100.0, true);
                        }
                        if (displayListener != null) {
                            displayListener.adHidden(ad);
                        }
                    }
                });
        if (displayListener != null) {
            displayListener.adDisplayed(ad);
        }
        if (playbackListener != null) {
            playbackListener.videoPlaybackBegan(ad);
        }
    }
}
