/*
 * Forwards IronSource interstitial callbacks to the ad object given at construction, each event
 * carrying that ad's ID. Ready raises load-finish, a load failure is logged by code and raises the
 * error event, opened raises the showed event, closed raises the closed event and clicked raises
 * the click event. Show succeeded and show failed only log, so no base event follows a failed
 * show.
 */
package com.dralelix.ads.platform.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

/**
 *  对接 IronSource Interstitial 连接程序监听
 *  封装三方平台SDK的监听消息为JaguarAds统一的消息
 */

public class IronSourceInterstitialListener implements InterstitialListener {

    /**
     * The ad whose events are raised, set once in the constructor.
     */
    private AbsBaseAdRealize mAbsBaseAdRealize;

    /**
     * 构造方法
     *
     */
    public IronSourceInterstitialListener(AbsBaseAdRealize absBaseAdRealize) {
        mAbsBaseAdRealize = absBaseAdRealize;
    }

    /**
     * 插屏广告加载完成
     */
    @Override
    public void onInterstitialAdReady() {
        Console.logD("IronSource ADs 加载成功，adsType is Interstitial, placementId is " + mAbsBaseAdRealize.getAdID());
        mAbsBaseAdRealize.onAdLoadFinishEvent(mAbsBaseAdRealize.getAdID());
    }

    /**
     * 插屏广告加载失败
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        int errorCode = ironSourceError.getErrorCode();
        // 509 and 606 are logged as no fill and 520 as no network; every other code is logged with
        // the SDK's message.
        switch (errorCode) {
            case 509:
            case 606:
                Console.logE("IronSource Interstitial FailedToLoad: no fill");
                break;
            case 520:
                Console.logE("IronSource Interstitial FailedToLoad: no network");
                break;
            default:
                Console.logE("IronSource Interstitial FailedToLoad: unknown，errorCode:" + errorCode + " errorMessage:" + ironSourceError.getErrorMessage());
        }
        // The SDK's error code is passed on, but the message is fixed text rather than the SDK's
        // own message.
        mAbsBaseAdRealize.onAdErrorEvent(ironSourceError.getErrorCode(), "IronSourceInterstitialListener onInterstitialAdLoadFailed");
    }

    /**
     * 插屏广告打开
     */
    @Override
    public void onInterstitialAdOpened() {
        Console.logI(Console.TAG, "IronSourceInterstitialListener onInterstitialAdOpened");
        // The showed event comes from the opened callback, not from show succeeded.
        mAbsBaseAdRealize.onAdShowedEvent(mAbsBaseAdRealize.getAdID());
    }

    /**
     * 插屏广告关闭
     */
    @Override
    public void onInterstitialAdClosed() {
        Console.logI(Console.TAG, "IronSourceInterstitialListener onInterstitialAdClosed");
        mAbsBaseAdRealize.onAdClosedEvent(mAbsBaseAdRealize.getAdID());
    }

    /**
     * 插屏广告展示成功
     */
    @Override
    public void onInterstitialAdShowSucceeded() {
        Console.logI(Console.TAG, "IronSourceInterstitialListener onInterstitialAdShowSucceeded");
    }

    /**
     * 插屏广告展示失败
     */
    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // Raises no base event, so callers waiting for a close or error after a failed show
        // receive nothing.
        Console.logI(Console.TAG, "IronSourceInterstitialListener onInterstitialAdShowFailed");
    }

    /**
     * 插屏广告被点击
     */
    @Override
    public void onInterstitialAdClicked() {
        Console.logI(Console.TAG, "IronSourceInterstitialListener onInterstitialAdClicked");
        mAbsBaseAdRealize.onAdClickedEvent(mAbsBaseAdRealize.getAdID());
    }
}
