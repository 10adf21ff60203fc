// Stand-in for AdMob's AdListener in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads;

/** Receives ad events; every method does nothing unless overridden. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
