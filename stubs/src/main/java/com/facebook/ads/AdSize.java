// Stand-in for Audience Network's AdSize in this project's stubs/ (the real SDK can't be had
// here); not the network's code.
package com.facebook.ads;

/** A banner size; only the 50-high banner is used. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
