/*
 * Callbacks that tell the app how a floating video ad loads, shows, is clicked, closes or fails.
 */
package com.dralelix.ads;

public interface FloatVideoAdListener {
    void onAdLoaded();

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onAdError(int code, String error);
}
