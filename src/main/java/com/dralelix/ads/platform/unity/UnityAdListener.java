/*
 * Routes Unity Ads SDK callbacks to the single interstitial and rewarded-video wrappers. Each
 * wrapper registers itself through getInstance, which keeps the latest wrapper of each kind in
 * static fields and returns one shared listener. Ready events are matched against the placement ID
 * lists that the wrappers fill in onLoad. Start, finish and click events are routed by the
 * isRewardedVideoAd flag, which a wrapper sets just before showing. The lists, the flag and the
 * wrapper references are static and shared by both wrappers.
 */
package com.dralelix.ads.platform.unity;

import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.ArrayList;
import java.util.List;

public class UnityAdListener implements IUnityAdsListener, IUnityAdsExtendedListener {
    /**
     * Placement IDs waiting for a ready callback: onLoad adds an ID and onUnityAdsReady removes
     * its first match, so an ID added twice needs two ready events to clear.
     */
    public static final List<String> sUnityInterstitialAdIds = new ArrayList<>();
    public static final List<String> sUnityRewardVideoAdIds = new ArrayList<>();

    /**
     * Set by the onAttachToScreen of whichever wrapper showed last, and read by every show-time
     * callback, so it describes only the most recent show.
     */
    public static boolean isRewardedVideoAd = false;
    private static UnityAdListener sUnityAdListener;
    private static UnityInterstitial mUnityInterstitial;
    private static UnityRewardedVideo mUnityRewardedVideo;

    /**
     * Each call replaces the stored wrapper of that kind, while the listener itself is created
     * once and reused.
     */
    static UnityAdListener getInstance(AbsBaseAdRealize absBaseAdRealize) {

        if (absBaseAdRealize instanceof UnityInterstitial) {
            mUnityInterstitial = (UnityInterstitial) absBaseAdRealize;
        }
        if (absBaseAdRealize instanceof UnityRewardedVideo) {
            mUnityRewardedVideo = (UnityRewardedVideo) absBaseAdRealize;
        }

        if (sUnityAdListener == null) {
            sUnityAdListener = new UnityAdListener();
        }
        return sUnityAdListener;
    }

    @Override
    public void onUnityAdsReady(String hippoPlacementId) {

        Console.logI(Console.TAG, "UnityAdListener onUnityAdsReady hippoPlacementId=" + hippoPlacementId);

        // Rewarded IDs are checked first, so an ID that sits in both lists is reported only to the
        // rewarded wrapper.
        if (null != sUnityRewardVideoAdIds && sUnityRewardVideoAdIds.contains(hippoPlacementId)) {
            Console.logD("UnityAds ADs 加载成功，adsType is RewardVideo, placementId is " + hippoPlacementId);
            sUnityRewardVideoAdIds.remove(hippoPlacementId);
            mUnityRewardedVideo.onAdLoadFinishEvent(hippoPlacementId);

            // Cancelling the pending timeout keeps a load that succeeded from also being reported
            // as failed 30 seconds later.
            UnityRewardedVideo.mainHandler.removeCallbacks(UnityRewardedVideo.timeoutRunnable);

        } else if (null != sUnityInterstitialAdIds && sUnityInterstitialAdIds.contains(hippoPlacementId)) {
            Console.logD("UnityAds ADs 加载成功，adsType is Interstitial, placementId is " + hippoPlacementId);
            sUnityInterstitialAdIds.remove(hippoPlacementId);
            mUnityInterstitial.onAdLoadFinishEvent(hippoPlacementId);
            UnityInterstitial.mainHandler.removeCallbacks(UnityInterstitial.timeoutRunnable);
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        Console.logI(Console.TAG, "视频开始：" + placementId);

        if (isRewardedVideoAd) {
            mUnityRewardedVideo.onAdShowedEvent(placementId);
            mUnityRewardedVideo.onVideoPlayStart(placementId);
        } else {
            mUnityInterstitial.onAdShowedEvent(placementId);
        }

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        Console.logI(Console.TAG, "视频结束：" + placementId);

        if (isRewardedVideoAd) {
            // Only a completed play reports play end before close; any other finish state goes
            // straight to close.
            if (finishState == UnityAds.FinishState.COMPLETED) {
                if (null != mUnityRewardedVideo) {
                    Console.logI(Console.TAG, "UnityAdListener UnityAds视频奖励 关闭 ");
                    mUnityRewardedVideo.onVideoPlayEnd(placementId);
                    mUnityRewardedVideo.onAdClosedEvent(placementId);
                } else {
                    Console.logI(Console.TAG, "UnityAdListener UnityAds视频奖励广告完成没回调 ");
                }
            } else {
                Console.logI(Console.TAG, "UnityAdListener UnityAds视频关闭 ");
                mUnityRewardedVideo.onAdClosedEvent(placementId);
            }
        } else {
            mUnityInterstitial.onAdClosedEvent(placementId);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        Console.logD("UnityAds onUnityAdsError , ordinal:" + unityAdsError.ordinal() + ",unityAdsError:" + unityAdsError.name());
        // The error enum's ordinal becomes the numeric code, so the first constant gives 0, the
        // same code the load timeouts report.
        int errorCode = 0;
        if (unityAdsError != null) {
            errorCode = unityAdsError.ordinal();
        }

        // Errors carry no placement ID, so every wrapper that has registered gets the same error.
        if (mUnityRewardedVideo != null) {
            Console.logI(Console.TAG, "UnityAdListener Unity奖励视频广告加载失败");
            mUnityRewardedVideo.onAdErrorEvent(errorCode, unityAdsError.name());
        }
        if (mUnityInterstitial != null) {
            Console.logI(Console.TAG, "UnityAdListener Unity插屏广告加载失败");
            mUnityInterstitial.onAdErrorEvent(errorCode, unityAdsError.name());
        }
    }

    @Override
    public void onUnityAdsClick(String placementId) {
        Console.logI(Console.TAG, "UnityAdListener 点击广告：" + placementId);

        if (isRewardedVideoAd) {
            Console.logI(Console.TAG, "UnityAdListener 点击了UnityRewardedVideo广告");
            mUnityRewardedVideo.onAdClickedEvent(placementId);
        } else {
            Console.logI(Console.TAG, "UnityAdListener 点击了UnityInterstitial广告");
            mUnityInterstitial.onAdClickedEvent(placementId);
        }
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
    }
}
