/*
 * Wraps one AdMob rewarded video ad in a single shared object: newInstance hands out one instance,
 * and the ad handle is a static field, so every caller works on the same ad. onLoad gets the ad,
 * attaches the listener and starts a request. The listener turns each SDK callback into the base
 * class's load, show, play-start, reward, click, close and error events. onAttachToScreen shows
 * the ad only once it has loaded. Closing the ad or a failed load destroys it and clears the
 * field, so the next onLoad builds a fresh one.
 */
package com.dralelix.ads.platform.admob;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

public class AdmobRewardedVideo extends AbsBaseAdRealize {

    private static final String TAG = AdmobHelp.TAG;
    private static final boolean LOG_FLAG = AdmobHelp.isLOG;

    /**
     * Null means no ad is held; onLoad sets it and destroy clears it. Being static, it is shared
     * by every instance.
     */
    private static RewardedVideoAd mRewardedVideoAd;

    /**
     * Holds the one object handed out by newInstance; the load-success callback reports through
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    private static AdmobRewardedVideo mInstance = null;

    private AdmobRewardedVideo(String adType, String adPlatformType) {
        super(adType, adPlatformType);
    }

    /**
     * The first call's adType and adPlatformType are kept; later calls return that same object and
     * their arguments are not used.
     */
    static AdmobRewardedVideo newInstance(String adType, String adPlatformType) {
        if (mInstance == null) {
            mInstance = new AdmobRewardedVideo(adType, adPlatformType);
        }
        return mInstance;
    }

    @Override
    public void notifyToData(Object data) {

    }

    @Override
    public void onLoad(String placementId, int loadMode) {
        // RewardVideo
        if (mRewardedVideoAd == null) {
            // A new ad is made and loaded only when none is held. Until destroy() clears the
            // field, onLoad reports the held ad as loaded if it has finished loading.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
            // The listener is attached before loadAd so the load result of this request reaches
            // this object.
            mRewardedVideoAd.setRewardedVideoAdListener(listener);
            if (!mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.loadAd(placementId, new AdRequest.Builder().build());
                if (LOG_FLAG) Console.logI(TAG, "|GP|开始加载:" + getAdShowType() + "|" + getAdID());
            }
        } else if (mRewardedVideoAd.isLoaded()) {
            // The held ad is still there: this load ends with it.
            onAdLoadFinishEvent(getAdID());
        }
    }

    @Override
    public void onAttachToScreen(Context context) {
        // The null check covers the time after destroy; if the ad is not loaded, nothing is shown
        // and no event is sent.
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void detachAd() {

    }

    /**
     * Releases the SDK ad with the same context used to get it and nulls the field, so onLoad's
     * first branch runs again next time.
     */
    private void destroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(mContext);
            mRewardedVideoAd = null;
        }
    }

    private RewardedVideoAdListener listener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            //加载成功
            Console.logD("GP ADs 加载成功，adsType is RewardedVideo, placementId is " + getAdID());
            mInstance.onAdLoadFinishEvent(getAdID());
        }

        @Override
        public void onRewardedVideoAdOpened() {
            //展示广告
            if (LOG_FLAG) Log.d(TAG, "|GP|显示广告|" + getAdShowType() + "|" + getAdID());
            onAdShowedEvent(getAdID());
        }

        @Override
        public void onRewardedVideoStarted() {
            //开始视频播放
            if (LOG_FLAG) Log.d(TAG, "|GP|开始播放|" + getAdShowType() + "|" + getAdID());
            onVideoPlayStart(getAdID());
        }

        @Override
        public void onRewardedVideoAdClosed() {
            //关闭广告
            if (LOG_FLAG) Log.d(TAG, "|GP|关闭广告|" + getAdShowType() + "|" + getAdID());
            // Destroying before the close event means that by the time listeners hear of the
            // close, the field is null and the next onLoad requests a new ad.
            destroy(); // 销毁广告
            onAdClosedEvent(getAdID());
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            //奖励发放事件，发放奖励
            if (LOG_FLAG) Log.d(TAG, "|GP|发放奖励|" + getAdID() + "|" + rewardItem.getType() + "|" + rewardItem.getAmount());
            Log.e("hippo_sdk", "AdmobRewardedVideo|onRewarded|1" + rewardItem.getType() + "|" + rewardItem.getAmount());
            // The reward goes out as one string joined with "|": ad id "abc", type "coins" and
            // amount 10 give "abc|coins|10".
            onVideoPlayEnd(getAdID() + "|" + rewardItem.getType() + "|" + rewardItem.getAmount());
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            //点击广告
            if (LOG_FLAG) Log.d(TAG, "|GP|点击广告|" + getAdShowType() + "|" + getAdID());
            onAdClickedEvent(getAdID());
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // 加载上报失败
            if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                Console.logE("Admob RewardVideo  FailedToLoad: internal error");
            } else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                Console.logE("Admob RewardVideo  FailedToLoad: request is invalid");
            } else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                Console.logE("Admob  RewardVideo FailedToLoad: no network");
            } else if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                Console.logE("Admob RewardVideo  FailedToLoad: no fill");
            } else {
                Console.logE("Admob RewardVideo  FailedToLoad: unknown，errorCode:" + errorCode);
            }
            // Whatever the error code, only the log message differs; the ad is then destroyed so a
            // later onLoad starts over, and the raw code is passed on.
            destroy(); // 销毁广告
            onAdErrorEvent(errorCode,"onAdFailedToLoad");
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Completion is only logged here; the reward callback is what sends the play-end
            // event.
            Log.e("hippo_sdk", "AdmobRewardedVideo|onRewardedVideoCompleted|2");
        }
    };
}
