/*
 * Stand-in for the Audience Network class com.facebook.ads.AdSize, kept in this project's stubs/
 * because the real SDK can't be had here. It is not the network's code: it holds only the
 * members the com.dralelix facebook callers use.
 */
package com.facebook.ads;

/** A banner size; only the 50-high banner is used. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private final int mHeight;

    private AdSize(int height) {
        mHeight = height;
    }
}
