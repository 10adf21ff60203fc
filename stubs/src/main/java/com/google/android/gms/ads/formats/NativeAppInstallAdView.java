// Stand-in for AdMob's NativeAppInstallAdView in this project's stubs/ (the real SDK can't be had
// here); not Google's code.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds an app-install ad and the views registered for its assets. */
public class NativeAppInstallAdView extends FrameLayout {
    private View mHeadlineView;
    private View mBodyView;
    private View mIconView;
    private View mImageView;
    private NativeAd mNativeAd;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        mHeadlineView = view;
    }

    public void setBodyView(View view) {
        mBodyView = view;
    }

    public void setIconView(View view) {
        mIconView = view;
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
        mIconView = null;
        mImageView = null;
        mNativeAd = null;
    }
}
