// Stand-in for AdMob's NativeContentAdView in this project's stubs/ (the real SDK can't be had
// here); not Google's code.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds a content ad and the views registered for its assets. */
public class NativeContentAdView extends FrameLayout {
    private View mHeadlineView;
    private View mBodyView;
    private View mLogoView;
    private View mImageView;
    private NativeAd mNativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        mHeadlineView = view;
    }

    public void setBodyView(View view) {
        mBodyView = view;
    }

    public void setLogoView(View view) {
        mLogoView = view;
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
        mLogoView = null;
        mImageView = null;
        mNativeAd = null;
    }
}
