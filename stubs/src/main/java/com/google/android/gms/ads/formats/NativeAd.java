// Stand-in for AdMob's NativeAd in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Base of the native ad formats. */
public abstract class NativeAd {

    /** An image asset of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
