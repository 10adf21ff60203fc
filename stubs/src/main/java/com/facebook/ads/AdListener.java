/*
 * Stand-in for the Audience Network class com.facebook.ads.AdListener, kept in this project's stubs/
 * because the real SDK can't be had here. It is not the network's code: it holds only the
 * members the com.dralelix facebook callers use.
 */
package com.facebook.ads;

/** Load, click and impression callbacks shared by every ad type. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
