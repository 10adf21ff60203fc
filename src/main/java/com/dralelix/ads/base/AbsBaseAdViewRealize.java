/*
 * Adds a full-window LinearLayout layer on top of the Activity's decor view the first time the ad
 * is inited with an Activity. It empties that layer when the ad is detached.
 */
package com.dralelix.ads.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * An ad that draws into its own layer, mRootView, laid over the Activity's whole window.
 */
public abstract class AbsBaseAdViewRealize extends AbsBaseAdRealize {
    /**
     * Stays null when init gets a context that is not an Activity; detachAd checks for that.
     */
    protected LinearLayout mRootView;

    public AbsBaseAdViewRealize(String adType, String platformType) {
        super(adType, platformType);
    }

    @Override
    public void init(Context context, String adID) {
        super.init(context, adID);
        // The null check keeps a second init from adding a second layer.
        if (mRootView == null && context instanceof Activity) {
            mRootView = new LinearLayout(context);
            mRootView.setOrientation(LinearLayout.VERTICAL);
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            decor.addView(mRootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void detachAd() {
        if (mRootView != null) {
            // Only the layer's children are removed; the layer itself stays in the window.
            mRootView.removeAllViews();
        }
        super.detachAd();
    }
}
