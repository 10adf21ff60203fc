/*
 * Forwards IronSource rewarded video callbacks to the ad object given at construction.
 * Availability changes stand for load results: available raises load-finish and unavailable raises
 * an error with code 110. Opened raises the showed event, started the play-start event and the
 * reward the play-end event; closed and clicked raise their own events. A show failure raises the
 * error event with the SDK's code and message, and the ended callback only logs.
 */
package com.dralelix.ads.platform.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

/**
 *  RewardedVideo 连接程序监听
 *  封装三方平台SDK的监听消息为JaguarAds统一的消息
 */

public class IronSourceRewardedVideoListener implements RewardedVideoListener {

    /**
     * The ad whose events are raised, set once in the constructor.
     */
    private AbsBaseAdRealize mAbsBaseAdRealize;

    /**
     * 构造方法
     *
     */
    public IronSourceRewardedVideoListener(AbsBaseAdRealize absBaseAdRealize) {
        mAbsBaseAdRealize = absBaseAdRealize;
    }

    /**
     * 激励视频打开
     */
    @Override
    public void onRewardedVideoAdOpened() {
        Console.logD("IronSource ADs 加载成功，adsType is RewardedVideo, placementId is " + mAbsBaseAdRealize.getAdID());
        // Opening the video is what raises the showed event.
        mAbsBaseAdRealize.onAdShowedEvent(mAbsBaseAdRealize.getAdID());
    }

    /**
     * 激励视频关闭
     */
    @Override
    public void onRewardedVideoAdClosed() {
        Console.logI(Console.TAG, "IronSourceRewardedVideoListener onRewardedVideoAdClosed");
        mAbsBaseAdRealize.onAdClosedEvent(mAbsBaseAdRealize.getAdID());
    }

    /**
     * 激励视频可用性变化，作为加载成功或失败的通知
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean isAvailable) {
        Console.logI(Console.TAG, "IronSourceRewardedVideoListener onRewardedVideoAvailabilityChanged=" + isAvailable + ", IronSource.isRewardedVideoAvailable()=" + IronSource.isRewardedVideoAvailable());

        // Branches on the SDK's current availability rather than the isAvailable argument, and
        // logs both above for comparison. Every availability change raises exactly one of the two
        // events, so a video becoming unavailable also produces an error event.
        if (IronSource.isRewardedVideoAvailable()) {
            Console.logI(Console.TAG, "IronSource RewardedVideo isRewardedVideoAvailable===true");
            mAbsBaseAdRealize.onAdLoadFinishEvent(mAbsBaseAdRealize.getAdID());
        } else {
            Console.logI(Console.TAG, "IronSource----IronSource RewardedVideo load failed");
            // Fixed code 110 and fixed text, since this callback carries no SDK error.
            mAbsBaseAdRealize.onAdErrorEvent(110, "IronSource RewardedVideo load failed");
        }

    }

    /**
     * 激励视频开始播放
     */
    @Override
    public void onRewardedVideoAdStarted() {
        Console.logI(Console.TAG, "IronSource onRewardedVideoAdStarted");
        // The play-start event gets a fixed text rather than the ad ID.
        mAbsBaseAdRealize.onVideoPlayStart("onVideoPlayStart");
    }

    /**
     * 激励视频播放结束
     */
    @Override
    public void onRewardedVideoAdEnded() {
        Console.logI(Console.TAG, "IronSource onRewardedVideoAdEnded");

    }

    /**
     * 获得奖励
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Console.logI(Console.TAG, "IronSource onRewardedVideoAdRewarded");
        // The reward, not the ended callback, raises the play-end event, with the ad ID.
        mAbsBaseAdRealize.onVideoPlayEnd(mAbsBaseAdRealize.getAdID());
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        int errorCode = ironSourceError.getErrorCode();
        // Same code mapping as the load-failure logs (509 and 606 as no fill, 520 as no network,
        // others with their message), but this path runs when a show fails.
        switch (errorCode) {
            case 509:
            case 606:
                Console.logE("IronSource RewardedVideo FailedToLoad: no fill");
                break;
            case 520:
                Console.logE("IronSource RewardedVideo FailedToLoad: no network");
                break;
            default:
                Console.logE("IronSource RewardedVideo FailedToLoad: unknown，errorCode:" + errorCode + " errorMessage:" + ironSourceError.getErrorMessage());
        }
        // The SDK's own message is passed on here, unlike the interstitial load failure.
        mAbsBaseAdRealize.onAdErrorEvent(ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
    }

    /**
     * 激励视频被点击
     */
    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        Console.logI(Console.TAG, "IronSource onRewardedVideoAdClicked");
        // Raises the click event with the ad ID; the placement argument is not used.
        mAbsBaseAdRealize.onAdClickedEvent(mAbsBaseAdRealize.getAdID());
    }
}
