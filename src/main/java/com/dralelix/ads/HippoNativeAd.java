/*
 * Native placement with ad type "native". It passes load, click and error events to a
 * NativeAdListener and drops show, close and video events, which that interface has no callbacks
 * for.
 */
package com.dralelix.ads;

public class HippoNativeAd extends CanShowedAd {

    public HippoNativeAd(String item) {
        super(item);
        adType = "native";
    }

    /**
     * Unlike the interstitial and rewarded wrappers, every onAdLoaded is passed on, with no
     * once-per-show guard.
     */
    public void setAdListener(final NativeAdListener listener) {

        super.setAdListener2(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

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
}
