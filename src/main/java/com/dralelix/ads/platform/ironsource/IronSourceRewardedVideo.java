/*
 * Wraps the IronSource rewarded video unit as one shared ad object. getInstance creates it once
 * with the app key, and init starts the SDK unit and registers the listener once, when the
 * inherited context is an Activity. Loading is driven by the SDK: the listener's availability
 * callback raises load-finish or an error, and onLoad only reports a video that is already
 * available. onAttachToScreen shows the video only when one is available.
 */
package com.dralelix.ads.platform.ironsource;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

/**
 *  For Reward Video by IronSource
 */

public class IronSourceRewardedVideo extends AbsBaseAdRealize {
    private static final String TAG = "hippo_sdk";
    private static IronSourceRewardedVideo sIronSourceRewardedVideo = null;
    private final IronSourceRewardedVideoListener mIronSourceRewardedVideoListener;
    /**
     * App key from the first getInstance call only.
     */
    private static String mAppID = "";
    /**
     * Static guard: the SDK init and the listener registration happen together at most once, so no
     * callback reaches this object before a successful init.
     */
    private static boolean isInit = false;
    private static boolean isLOG = Console.LOG_FLAG;

    /**
     * 构造方法
     *
     * @param adType    广告类型
     * @param adPlatformType    广告平台类型
     */
    public IronSourceRewardedVideo(String adType, String adPlatformType) {
        super(adType, adPlatformType);
        mIronSourceRewardedVideoListener = new IronSourceRewardedVideoListener(this);
    }

    /**
     * 初始化激励视频广告平台
     *
     * @param context  上下文
     * @param placementId   广告平台属性ID（第三方广告平台）
     */
    @Override
    public void init(Context context, String placementId) {
        super.init(context, placementId);
        if (!isInit) {
            if (mContext instanceof Activity) {
                Console.logI(Console.TAG, "IronSourceRewardedVideo init() placementId= " + placementId + ", mAppID=" + mAppID);
                IronSource.init((Activity) mContext, mAppID, IronSource.AD_UNIT.REWARDED_VIDEO);
                // Registered here rather than in onLoad, as the interstitial does, so later
                // availability changes are reported even without an onLoad call.
                IronSource.setRewardedVideoListener(mIronSourceRewardedVideoListener);
                isInit = true;
            } else {
                if (isLOG) Log.e(TAG, "IronSourceRewardedVideo init failed: mContext is not Acitivty");
            }
        }
    }

    /**
     * 无需手动加载，加载结果由可用性回调通知；已可用时立即完成
     *
     * @param id        广告位置ID
     * @param loadMode  加载方式
     */
    @Override
    public void onLoad(String id, int loadMode) {
        // A video that is still available ends this load at once.
        if (IronSource.isRewardedVideoAvailable()) {
            // Reports the id argument, not getAdID(); with no video available nothing is raised
            // here and the result waits for the availability callback.
            onAdLoadFinishEvent(id);
        }
    }

    /**
     * 激励视频可用时展示
     *
     * @param activity        上下文
     */
    @Override
    public void onAttachToScreen(Context activity) {
        Console.logI(Console.TAG, "IronSource RewardedVideo onAttachToScreen（）");
        // With no video available nothing is shown and no event is raised.
        if(IronSource.isRewardedVideoAvailable()) {
            Console.logI(Console.TAG, "IronSource RewardedVideo Show（）");
            IronSource.showRewardedVideo();
        }
    }

    @Override
    public void notifyToData(Object obj) {
    }

    /**
     * 获取IronSourceRewardedVideo实例
     *
     * @param adsType    广告类型
     * @param adPlatformType    广台平台
     * @param appID    Ad Unit 相对应的ID
     *
     * @return IronSourceRewardedVideo instance
     */
    static IronSourceRewardedVideo getInstance(String adsType, String adPlatformType, String appID) {
        // Only the first call creates the object and stores appID; later calls return the same
        // object.
        if (null == sIronSourceRewardedVideo) {
            mAppID = appID;
            sIronSourceRewardedVideo = new IronSourceRewardedVideo(adsType, adPlatformType);
        }
        return sIronSourceRewardedVideo;
    }


}
