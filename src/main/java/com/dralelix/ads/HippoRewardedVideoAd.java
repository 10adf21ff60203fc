/*
 * Rewarded video placement with ad type "reward", kept as one shared instance per placement id
 * from getInstance. It passes every event, video start and reward included, to a
 * RewardedVideoAdListener and lets onAdLoaded through once per show.
 */
package com.dralelix.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HippoRewardedVideoAd extends CanShowedAd {
    /**
     * Keyed by placement id; nothing here removes an entry, so an instance and the listener set on
     * it last for the rest of the process.
     */
    private static final Map<String, HippoRewardedVideoAd> sInstances = new ConcurrentHashMap<>();

    /**
     * Private, so instances come only from getInstance.
     */
    private HippoRewardedVideoAd(String item) {
        super(item);
        adType = "reward";
    }

    /**
     * One instance per placement id.
     */
    public static HippoRewardedVideoAd getInstance(String item) {
        HippoRewardedVideoAd ad = sInstances.get(item);
        if (ad == null) {
            ad = new HippoRewardedVideoAd(item);
            sInstances.put(item, ad);
        }
        return ad;
    }

    /**
     * Replaces the listener of the shared instance, so the last caller for a placement id is the
     * one that hears its events.
     */
    public void setAdListener(final RewardedVideoAdListener listener) {

        super.setAdListener2(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The listener gets onAdLoaded once per load-and-show cycle.
                if (!isLoaded) {
                    isLoaded = true;

                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onVideoPlayStart() {
                listener.onVideoPlayStart();
            }

            @Override
            public void onVideoReward() {
                // Reached from the ad's onVideoPlayEnd, which CanShowedAd forwards as
                // onVideoReward.
                listener.onVideoReward();
            }

            @Override
            public void onAdError(int code, String error) {
                listener.onAdError(code, error);
            }
        });

    }

    @Override
    public boolean show() {
        // isLoaded is cleared even when show returned false.
        boolean shown = super.show();
        // Clearing isLoaded after show lets the next onAdLoaded reach the listener again.
        isLoaded = false;
        return shown;
    }
}
