// Stand-in for AdMob's NativeContentAd in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads.formats;

import java.util.List;

/** A native content ad: headline, body, images and a logo. */
public abstract class NativeContentAd extends NativeAd {

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract List<NativeAd.Image> getImages();

    public abstract NativeAd.Image getLogo();

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
