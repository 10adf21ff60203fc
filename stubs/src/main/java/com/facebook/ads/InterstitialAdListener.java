// Stand-in for Audience Network's InterstitialAdListener in this project's stubs/
// (the real SDK can't be had here); not the network's code.
package com.facebook.ads;

/** Adds the interstitial's displayed and dismissed callbacks. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
