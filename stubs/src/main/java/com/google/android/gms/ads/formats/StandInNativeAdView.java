// Part of the AdMob stand-in in this project's stubs/ (the real SDK can't be had here); not
// Google's code. It holds what the stand-in NativeAppInstallAdView and NativeContentAdView share.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds a native ad and the views registered for its assets. */
abstract class StandInNativeAdView extends FrameLayout {
    private View mHeadlineView;
    private View mBodyView;
    /** The app-install ad's icon view or the content ad's logo view. */
    View mBrandView;
    private View mImageView;
    private NativeAd mNativeAd;

    StandInNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        mHeadlineView = view;
    }

    public void setBodyView(View view) {
        mBodyView = view;
    }

    public void setImageView(View view) {
        mImageView = view;
    }

    public void setNativeAd(NativeAd ad) {
        mNativeAd = ad;
    }

    /** Lets go of the ad and the registered views. */
    public void destroy() {
        mHeadlineView = null;
        mBodyView = null;
        mBrandView = null;
        mImageView = null;
        mNativeAd = null;
    }
}
