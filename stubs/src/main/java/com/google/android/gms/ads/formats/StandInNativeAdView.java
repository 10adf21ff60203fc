// Part of the AdMob stand-in in this project's stubs/ (the real SDK can't be had here); not
// Google's code. It holds what the stand-in NativeAppInstallAdView and NativeContentAdView share.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A native ad's view. The stand-in draws no assets, so it keeps neither the ad nor its views. */
abstract class StandInNativeAdView extends FrameLayout {
    StandInNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setImageView(View view) {
    }

    public void setNativeAd(NativeAd ad) {
    }

    public void destroy() {
    }
}
