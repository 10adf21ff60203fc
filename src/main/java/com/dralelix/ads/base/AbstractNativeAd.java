package com.dralelix.ads.base;

public abstract class AbstractNativeAd extends AbsBaseAdRealize {

    public AbstractNativeAd(String adType, String platformType) {
        super(adType, platformType);
    }

    /**
     * Puts the loaded ad's views into the caller's NativeView.
     */
    public abstract void upDateNativeAdView(NativeView nativeView, int loadMode);
}
