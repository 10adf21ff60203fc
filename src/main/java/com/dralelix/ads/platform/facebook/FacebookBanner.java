/*
 * Shows a Facebook banner 50 dp high, placed along the bottom of the screen. onLoad creates and
 * loads an AdView with the shared listener, which reports load results to the base class.
 * onAttachToScreen adds that view to the base class's root view with a top margin that pushes it
 * down. detachAd destroys the view before the base class cleans up.
 */
package com.dralelix.ads.platform.facebook;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.dralelix.ads.base.AbstractBannerAd;
import com.dralelix.util.DisplayUtil;

public class FacebookBanner extends AbstractBannerAd {
    private AdView mAdView;
    /**
     * The listener is built in a field initializer with this banner as its owner, so it exists
     * before any load.
     */
    private FacebookAdListener  fbAdListener = new FacebookAdListener(this);

    FacebookBanner(String adType, String adPlatformType) {
        super(adType, adPlatformType);
    }

    @Override
    public ViewGroup getBannerView() {
        return mAdView;
    }

    @Override
    public void onLoad(String adID, int flags) {
        // Each load builds a new view at the fixed 50 dp height, replacing the field's previous
        // view.
        mAdView = new AdView(mContext,adID, AdSize.BANNER_HEIGHT_50);
        mAdView.setAdListener(fbAdListener);
        mAdView.loadAd();
        if (FacebookHelp.isLOG) {
            Log.i(FacebookHelp.TAG, "|FB|开始加载:" + getAdShowType() + "|" + adID);
        }
    }

    @Override
    public void onAttachToScreen(Context context) {
        onAdShowedEvent(mCurrentAdID);

        if (mAdView != null) {

            Point p = DisplayUtil.getScreenMetrics(mContext);
            int width = p.x;
            // The 50 dp height is converted to pixels so it matches the AdView's own height on any
            // screen density.
            int height = DisplayUtil.dip2px(mContext, 50.0F);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);

            // Top margin is the screen height minus the banner height: if the screen is 1920 px
            // high and dip2px gives 150, the margin is 1770 and the banner ends at the bottom
            // edge.
            lp.setMargins(0, p.y - height, 0, 0);

            mRootView.addView(mAdView, lp);
            mRootView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void notifyToData(Object data) {

    }

    @Override
    public void detachAd() {

        if (mAdView!=null) {
            // Child views are removed before destroy, and the field is nulled so a later attach
            // skips adding a destroyed view.
            mAdView.removeAllViews();
            mAdView.destroy();

            mAdView = null;
        }

        super.detachAd();

    }
}
