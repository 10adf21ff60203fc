/*
 * Forwards IronSource banner callbacks to the ad object passed at construction. A load success
 * raises the load-finish event with that ad's ID, and a load failure is logged by code and raises
 * the error event with the SDK's code and message. Both a click and leaving the app raise the
 * click event, while the screen presented and dismissed callbacks only log.
 */
package com.dralelix.ads.platform.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

/**
 *  Banner 连接程序监听
 *  封装三方平台SDK的监听消息为JaguarAds统一的消息
 */

public class IronSourceBannerListener implements BannerListener {
    /**
     * The ad whose events are raised, set once in the constructor.
     */
    private AbsBaseAdRealize mAbsBaseAdRealize;

    /**
     * 构造方法
     *
     */
    public IronSourceBannerListener(AbsBaseAdRealize absBaseAdRealize) {
        mAbsBaseAdRealize = absBaseAdRealize;
    }

    /**
     * Banner 加载成功
     */
    @Override
    public void onBannerAdLoaded() {
        mAbsBaseAdRealize.onAdLoadFinishEvent(mAbsBaseAdRealize.getAdID());
        Console.logD("IronSource ADs 加载成功，adsType is banner, placementId is " + mAbsBaseAdRealize.getAdID());
    }

    /**
     * Banner 加载失败
     */
    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        int errorCode = ironSourceError.getErrorCode();
        // Only the log line depends on the code: 509 and 606 are logged as no fill, 520 as no
        // network, and any other code is logged with its code and message.
        switch (errorCode) {
            case 509:
            case 606:
                Console.logI("IronSource Banner FailedToLoad: no fill");
                break;
            case 520:
                Console.logI("IronSource Banner FailedToLoad: no network");
                break;
            default:
                Console.logE("IronSource Banner FailedToLoad: errorCode:" + errorCode + " errorMessage:" + ironSourceError.getErrorMessage());
        }
        // The error event is raised for every failure, whichever branch did the logging.
        mAbsBaseAdRealize.onAdErrorEvent(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
    }

    /**
     * Banner 被点击
     */
    @Override
    public void onBannerAdClicked() {
        mAbsBaseAdRealize.onAdClickedEvent(mAbsBaseAdRealize.getAdID());
        Console.logI(Console.TAG, "IronSourceBannerListener onBannerAdClicked：");
    }

    /**
     * Banner 打开全屏页面
     */
    @Override
    public void onBannerAdScreenPresented() {
        Console.logI(Console.TAG, "IronSourceBannerListener onBannerAdScreenPresented：" );
    }

    /**
     * Banner 全屏页面关闭
     */
    @Override
    public void onBannerAdScreenDismissed() {
        Console.logI(Console.TAG, "IronSourceBannerListener onBannerAdScreenDismissed：" );
    }

    /**
     * 用户离开应用，按点击处理
     */
    @Override
    public void onBannerAdLeftApplication() {
        Console.logI(Console.TAG, "IronSourceBannerListener onBannerAdLeftApplication：" );
        // Leaving the app is reported as a click as well, with the same ad ID that
        // onBannerAdClicked uses.
        mAbsBaseAdRealize.onAdClickedEvent(mAbsBaseAdRealize.getAdID());
    }

}
