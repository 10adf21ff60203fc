/*
 * Callbacks an app gets for load results, shows, clicks, closes and finished rewarded videos,
 * keyed by ad type and placement id.
 */
package com.dralelix.ads.simple;

public interface SimpletonListener {
    void onAdLoadSucceed(String adType, String hippoPlacementId);

    void onAdLoadError(String adType, String error);

    void onAdShown(String adType, String hippoPlacementId);

    void onAdClicked(String adType, String hippoPlacementId);

    void onAdClosed(String adType, String hippoPlacementId);

    void onVideoCompleteRewarded(String hippoPlacementId);
}
