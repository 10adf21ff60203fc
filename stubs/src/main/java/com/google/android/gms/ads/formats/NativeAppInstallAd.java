// Stand-in for AdMob's NativeAppInstallAd in this project's stubs/ (the real SDK can't be had
// here); not Google's code.
package com.google.android.gms.ads.formats;

import java.util.List;

/** A native ad promoting an app: headline, body, images and an icon. */
public abstract class NativeAppInstallAd extends NativeAd {

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract List<NativeAd.Image> getImages();

    public abstract NativeAd.Image getIcon();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
