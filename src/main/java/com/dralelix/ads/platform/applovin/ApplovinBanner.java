/*
 * Shows an AppLovin banner inside the base class's root view. onLoad builds a new banner view for
 * the placement, sends load results to ApplovinBannerListener and clicks to the click event, then
 * starts the load. onAttachToScreen adds that view to mRootView at the bottom of the screen and
 * makes the root visible. detachAd destroys the view and clears it before the base class's own
 * detach runs.
 */
package com.dralelix.ads.platform.applovin;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.dralelix.ads.base.AbstractBannerAd;
import com.dralelix.debug.Console;
import com.dralelix.util.DisplayUtil;

public class ApplovinBanner extends AbstractBannerAd {

    private static String mAppID;
    private final ApplovinBannerListener mApplovinBannerListener = new ApplovinBannerListener(this);
    private AppLovinAdView mBanner;

    public ApplovinBanner(String adType, String adPlatformType) {
        super(adType, adPlatformType);
    }

    @Override
    public void onLoad(String placementId, int loadMode) {
        Console.logI(Console.TAG, "ApplovinBanner onLoad");
        mBanner = new AppLovinAdView(AppLovinAdSize.BANNER, placementId, mContext);
        mBanner.setAdLoadListener(mApplovinBannerListener);
        mBanner.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                onAdClickedEvent(getAdID());
            }
        });
        mBanner.loadNextAd();
    }

    @Override
    public void onAttachToScreen(Context context) {
        // Nothing is added if onLoad has not run, detachAd has cleared the banner, or there is no
        // root view.
        if (null != mBanner && null != mRootView) {
            Console.logI(Console.TAG, "ApplovinBanner onAttachToScreen");
            Point point = DisplayUtil.getScreenMetrics(mContext);
            int screenWidth = point.x;
            // The banner spans the full screen width and is 50 dp high, converted to pixels for
            // this device.
            int screenHeight = DisplayUtil.dip2px(mContext, 50);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenHeight);
            // The top margin pushes the banner to the bottom edge: a 1920 px tall screen with a
            // 150 px banner (50 dp at 3x) gives a top margin of 1770.
            lp.setMargins(0, point.y - screenHeight, 0, 0);

            mRootView.addView(mBanner, lp);
            mRootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyToData(Object params) {

    }

    @Override
    public void detachAd() {
        if (mBanner != null) {
            mBanner.removeAllViews();
            mBanner.destroy();
            mBanner = null;
        }
        // The banner is destroyed and cleared first, then the base class's detach runs.
        super.detachAd();
    }

    @Override
    public ViewGroup getBannerView() {
        // Null before onLoad and after detachAd.
        return mBanner;
    }
}
