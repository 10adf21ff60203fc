// Stand-in for the IronSource SDK class of the same name, kept in this project's stubs/ because the
// real IronSource SDK cannot be had here. Written for this project from its callers; not IronSource's code.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * A banner made by IronSource.createBanner; once IronSource.loadBanner fills it, it is a purple box
 * labelled "IronSource banner" and a tap is onBannerAdClicked.
 */
public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener mBannerListener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        mBannerListener = listener;
    }

    BannerListener getBannerListener() {
        return mBannerListener;
    }
}
