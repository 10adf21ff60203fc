/*
 * Receives a native placement's load, error and click events only.
 */
package com.dralelix.ads;

public interface NativeAdListener {
    void onAdLoaded();

    void onAdError(int code, String error);

    void onAdClick();
}
