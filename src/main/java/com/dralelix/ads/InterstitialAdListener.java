/*
 * Receives an interstitial placement's load, click, show, close and error events.
 */
package com.dralelix.ads;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onAdError(int code, String error);
}
