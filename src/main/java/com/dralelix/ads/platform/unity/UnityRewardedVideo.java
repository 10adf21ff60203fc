/*
 * Rewarded-video counterpart of the interstitial wrapper, with the same flow through one shared
 * instance. init starts the Unity Ads SDK once from an Activity. onLoad queues the placement for
 * the listener's ready callback or reports it ready at once, and onAttachToScreen shows the last
 * placement loaded. Its isInit flag is separate from the interstitial's, so each wrapper makes its
 * own UnityAds.initialize call.
 */
package com.dralelix.ads.platform.unity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;
import com.unity3d.ads.UnityAds;

public class UnityRewardedVideo extends AbsBaseAdRealize {
    @SuppressLint("StaticFieldLeak")
    private static UnityRewardedVideo unityRewardedVideo;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String TAG = "hippo_sdk";
    private static boolean isLOG = Console.LOG_FLAG;
    private static boolean isInit = false;

    private static String mAppID;

    @Override
    public void init(Context context, String hippoPlacementID) {
        super.init(context, hippoPlacementID);

        // 在激励视频创建中初始化SDK
        if (!isInit) {
            if (mContext instanceof Activity) {
                // Passing this registers the wrapper with the shared listener as the rewarded
                // target.
                UnityAds.initialize((Activity) mContext, mAppID, UnityAdListener.getInstance(this));
                isInit = true;
            } else {
                if (isLOG) {
                    Console.logE(TAG, "UnityRewardedVideo Unity init failed:" + mContext + "is not Acitivty");
                }
            }
        }
    }

    private UnityRewardedVideo(String adsType, String platName) {
        super(adsType, platName);
    }

    static UnityRewardedVideo getInstance(String adsType, String platName, String appId) {
        if (unityRewardedVideo == null) {
            // mAppID is static and set only on first creation, so an ID given to a later
            // getInstance call is ignored.
            mAppID = appId;
            unityRewardedVideo = new UnityRewardedVideo(adsType, platName);
        }

        return unityRewardedVideo;
    }

    private static final int LOAD_TIME_OUT = 30000;//广告请求超时时间
    private static String mID;
    public static Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Console.logI(Console.TAG, "UnityAds Rewardedvideo retry load");
            // A load not ready within LOAD_TIME_OUT (30000 ms) is reported as error 0 with
            // load_timeout, unless the ready callback removed this runnable first.
            unityRewardedVideo.onAdErrorEvent(0, "load_timeout");
        }
    };

    @Override
    public void notifyToData(Object o) {

    }

    @Override
    public void onLoad(String hippoPlacementID, int loadMode) {
        UnityAdListener.sUnityRewardVideoAdIds.add(hippoPlacementID);

        Console.logI(Console.TAG, "UnityRewardedVideo is onload id=" + hippoPlacementID);

        mID = hippoPlacementID;
        mainHandler.removeCallbacks(timeoutRunnable);

        // When the placement is already ready, success is reported at once and no timeout is
        // armed, but the ID stays in the pending list until a ready callback removes it.
        if (UnityAds.isReady(hippoPlacementID)) {
            Console.logD("UnityAds ADs 加载成功，adsType is RewardedVideo, placementId is " + hippoPlacementID);
            onAdLoadFinishEvent(hippoPlacementID);
        } else {
            Console.logI(Console.TAG, "UnityAds RewardedVideo load timeout id=" + hippoPlacementID);
            mainHandler.postDelayed(timeoutRunnable, LOAD_TIME_OUT);
        }
    }

    @Override
    public void onAttachToScreen(Context context) {
        if (isLOG) {
            Log.e(TAG, "显示视频：" + mID);
        }

        if (UnityAds.isReady(mID)) {
            if (context instanceof Activity) {
                // Set before show so the listener sends start, click and finish to this wrapper,
                // including the play start and end events.
                UnityAdListener.isRewardedVideoAd = true;
                UnityAds.show((Activity) context, mID);
            }
        }
    }

    @Override
    public void detachAd() {

    }
}
