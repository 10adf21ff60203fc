/*
 * Interstitial placement with ad type "interest". It wraps an InterstitialAdListener, lets
 * onAdLoaded through once until the next show, and drops the video events.
 */
package com.dralelix.ads;

public class HippoInterstitialAd extends CanShowedAd {

    public HippoInterstitialAd(String item) {
        super(item);
        // Entries of this placement resolve to ad objects of this type.
        adType = "interest";
    }

    /**
     * Replaces any earlier listener; isLoaded is not reset here, so a load already reported is not
     * told to the new listener until after a show.
     */
    public void setAdListener(final InterstitialAdListener listener) {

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

            }

            @Override
            public void onVideoReward() {

            }

            @Override
            public void onAdError(int code, String error) {
                listener.onAdError(code, error);
            }
        });

    }

    @Override
    public boolean show() {
        boolean shown = super.show();
        // Clearing isLoaded after show lets the next onAdLoaded reach the listener again.
        isLoaded = false;
        // isLoaded is cleared even when show returned false.
        return shown;
    }
}
