/*
 * A banner ad that draws in the full-window layer and hands out its banner ViewGroup through
 * getBannerView.
 */
package com.dralelix.ads.base;

import android.view.ViewGroup;

public abstract class AbstractBannerAd extends AbsBaseAdViewRealize {

    public AbstractBannerAd(String adType, String platformType) {
        super(adType, platformType);
    }

    public abstract ViewGroup getBannerView();
}
