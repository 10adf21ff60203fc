// Stand-in for AdMob's AdSize in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
