/*
 * Receives a rewarded placement's events, including video start and the reward.
 */
package com.dralelix.ads;

public interface RewardedVideoAdListener {
    void onAdLoaded();

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onAdError(int code, String error);

    void onVideoPlayStart();

    void onVideoReward();
}
