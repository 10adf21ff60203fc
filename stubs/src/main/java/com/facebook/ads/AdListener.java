// Stand-in for Audience Network's AdListener in this project's stubs/ (the real SDK can't be had
// here); not the network's code.
package com.facebook.ads;

/** Load, click and impression callbacks shared by every ad type. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
