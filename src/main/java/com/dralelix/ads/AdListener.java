/*
 * Receives a placement's ad events, from load through reward, plus errors with a code.
 */
package com.dralelix.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onVideoPlayStart();

    void onVideoReward();

    void onAdError(int code, String error);
}
