/*
 * Receives a banner placement's load, click, show and error events; it has no close callback.
 */
package com.dralelix.ads;

public interface BannerAdListener {
    void onAdLoaded();

    void onAdClick();

    void onAdShow();

    void onAdError(int code, String error);
}
