/*
 * Admob banner adapter. onLoad lazily builds one AdView with the given unit id and the standard
 * banner size, then requests an ad. onAttachToScreen reports a show and places that view across
 * the bottom of the screen inside mRootView. detachAd destroys the view so the next onLoad builds
 * a new one.
 */
package com.dralelix.ads.platform.admob;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dralelix.ads.base.AbstractBannerAd;
import com.dralelix.debug.Console;
import com.dralelix.util.DisplayUtil;

public class AdmobBanner extends AbstractBannerAd {
    private static String      TAG           = AdmobHelp.TAG;
    private boolean            mLogFlag      = AdmobHelp.isLOG;
    private AdView mAdView;
    private AdmobAdListener    mListener = new AdmobAdListener(this);

    AdmobBanner(String adShowType, String platformType)
    {
        super(adShowType, platformType);
    }


    @Override
    public void notifyToData(Object param) {
    }

    @Override
    public void onLoad(String adID, int dataType) {
        // The AdView is built only on the first load after creation or detach. Later calls reuse
        // it and keep its original unit id even if adID differs.
        if (mAdView == null)
        {
            mAdView = new AdView(mContext);
            mAdView.setAdUnitId(adID);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdListener(mListener);
        }
        Console.console(1000, "Admob banner mAdView adUnitId="+mAdView.getAdUnitId() + ", when onload with id=" + adID);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        if (mLogFlag)
            Console.logI(TAG, "|GP|开始加载:" + getAdShowType() + "|" + getAdID());

    }

    // 展示到界面
    @Override
    public void onAttachToScreen(Context context) {
        // The show event is sent even when no AdView exists.
        this.onAdShowedEvent(mCurrentAdID);
        if (mAdView != null)
        {
            Point size = DisplayUtil.getScreenMetrics(mContext);
            int width = size.x;
            int height = DisplayUtil.dip2px(mContext, 50);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            // The top margin equals screen height minus banner height. For example, a
            // 1920-pixel-tall screen and a 150-pixel banner give a 1770 margin, so the bottom
            // edges line up.
            layoutParams.setMargins(0, size.y - height, 0, 0);// 放在屏幕底部
            mRootView.addView(mAdView, layoutParams);
            mRootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void detachAd() {
        if (mAdView != null){
            mAdView.removeAllViews();
            mAdView.destroy();
            mAdView = null;
        }
        super.detachAd();
    }

    @Override
    public ViewGroup getBannerView() {
        return  mAdView;
    }
}
