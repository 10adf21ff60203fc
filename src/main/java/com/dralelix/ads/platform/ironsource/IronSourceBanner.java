/*
 * Wraps the IronSource banner for the shared ad base. getInstance keeps one shared object per
 * process, and init starts the SDK banner unit once when the inherited context is an Activity.
 * onLoad builds a new banner view and gives it the listener that turns SDK callbacks into base
 * events, and onAttachToScreen adds that view to the root layout pinned to the screen bottom. The
 * expected order is getInstance, init, onLoad, then onAttachToScreen; attaching before a load adds
 * nothing because mBanner is still null.
 */
package com.dralelix.ads.platform.ironsource;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.dralelix.ads.base.AbstractBannerAd;
import com.dralelix.debug.Console;
import com.dralelix.util.DisplayUtil;

/**
 *  IronSource Banner 广告
 */

public class IronSourceBanner extends AbstractBannerAd {
    private static final String TAG = "hippo_sdk";
    /**
     * Single shared instance, created by the first getInstance call and never replaced.
     */
    private static IronSourceBanner sIronSourceBanner = null;
    private final IronSourceBannerListener mListener;
    /**
     * App key passed to the SDK init; it is set only when the singleton is first created, so appID
     * values given to later getInstance calls are ignored.
     */
    private static String mAppID;
    /**
     * Static, so the SDK banner unit is started at most once per process even if init runs again;
     * it stays false when init sees a non-Activity context, which lets a later call retry.
     */
    private static boolean isInit = false;

    /**
     *  Banner 广告视图
     */
    private IronSourceBannerLayout mBanner;

    private static boolean isLOG = Console.LOG_FLAG;

    /**
     * 构造方法
     *
     * @param adType    广告类型
     * @param adPlatformType    广告平台类型
     */
    public IronSourceBanner(String adType, String adPlatformType) {
        super(adType, adPlatformType);
        mListener = new IronSourceBannerListener(this);
    }

    /**
     * 初始化Banner广告平台
     *
     * @param context  上下文
     * @param placementId   广告平台属性ID（第三方广告平台）
     */
    @Override
    public void init(Context context, String placementId) {
        super.init(context, placementId);
        // The Activity check uses the inherited mContext, not the context argument.
        if (!isInit) {
            if (mContext instanceof Activity) {
                Console.logI(Console.TAG, "IronSourceBanner init() placementId=" + mAppID);
                IronSource.init((Activity) mContext, mAppID, IronSource.AD_UNIT.BANNER);
                isInit = true;
            } else {
                if (isLOG) Log.e(TAG, "IronSourceBanner init failed: mContext is not Acitivty");
            }
        }
    }

    /**
     * 根据广告位置（id）加载广告
     *
     * @param id        广告位置ID
     * @param loadMode  加载方式
     */
    @Override
    public void onLoad(String id, int loadMode) {
        if (mContext instanceof Activity) {
            // Each load makes a fresh banner layout and replaces mBanner; a view already added by
            // onAttachToScreen stays in the root view.
            mBanner = IronSource.createBanner((Activity) mContext, ISBannerSize.BANNER);
            // 2. Banner 监听
            mBanner.setBannerListener(mListener);
            // 3. 加载 banner
            IronSource.loadBanner(mBanner);
        } else {
            if (isLOG) Log.e(TAG, "IronSource创建BannerView失败" + mContext + "不是Acitivty");
        }
    }

    /**
     * 将 Banner 添加到屏幕底部
     *
     * @param activity        上下文
     */
    @Override
    public void onAttachToScreen(Context activity) {
        // Needs both a loaded banner and a root view; otherwise nothing is added and no event is
        // raised.
        if (mBanner != null && mRootView != null) {
            Point point = DisplayUtil.getScreenMetrics(mContext);
            int x = point.x;
            int y = DisplayUtil.dip2px(mContext, 50.0F);
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(x, y);
            // The view takes the full screen width and is 50 dp tall, and the top margin pushes it
            // to the bottom: on a 1920 px tall screen where 50 dp gives 150 px, the banner's top
            // sits at 1920 - 150 = 1770 px.
            flp.setMargins(0, point.y - y, 0, 0);
            mRootView.addView(mBanner, flp);
        }
    }

    @Override
    public void notifyToData(Object obj) {
    }

    /**
     * 获取IronSourceBanner实例
     *
     * @param adsType    广告类型
     * @param adPlatformType    广台平台类型
     * @param appID    Ad Unit 相对应的ID
     *
     * @return IronSourceBanner instance
     */
    static IronSourceBanner getInstance(String adsType, String adPlatformType, String appID) {
        if (null == sIronSourceBanner) {
            mAppID = appID;
            sIronSourceBanner = new IronSourceBanner(adsType, adPlatformType);
        }
        return sIronSourceBanner;
    }

    @Override
    public ViewGroup getBannerView() {
        // Null until onLoad has run with an Activity context.
        return mBanner;
    }
}
