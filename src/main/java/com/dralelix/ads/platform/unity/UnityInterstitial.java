/*
 * Loads and shows Unity interstitial placements through one shared instance. init starts the Unity
 * Ads SDK once, registering the shared listener, and needs an Activity context. onLoad records the
 * placement in the listener's pending list, then either reports success at once or arms a
 * 30-second timeout that the listener cancels when the ready callback arrives. onAttachToScreen
 * shows the last placement passed to onLoad.
 */
package com.dralelix.ads.platform.unity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;
import com.unity3d.ads.UnityAds;

public class UnityInterstitial extends AbsBaseAdRealize {
    @SuppressLint("StaticFieldLeak")
    private static UnityInterstitial sUnityInterstitial;
    /**
     * Main-thread handler that the listener also uses to remove timeoutRunnable.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String TAG = "hippo_sdk";
    private static boolean isLOG = Console.LOG_FLAG;
    /**
     * Set only after the initialize call, so a non-Activity context leaves it false and a later
     * init can try again.
     */
    private static boolean isInit = false;

    private static String mAppID;

    @Override
    public void init(Context context, String hippoPlacementID) {
        super.init(context, hippoPlacementID);
        if (!isInit) {
            if (mContext instanceof Activity) {
                UnityAds.initialize((Activity) mContext, mAppID, UnityAdListener.getInstance(this));
                isInit = true;
            } else {
                if (isLOG) {
                    Console.logI(TAG, "Unity初始化失败" + mContext + "不是Acitivty");
                }
            }
        }
    }

    private UnityInterstitial(String adsType, String platName) {
        super(adsType, platName);
    }

    /**
     * The app ID is taken only when the instance is first built; later calls with another ID keep
     * the first one.
     */
    static UnityInterstitial getInstance(String adsType, String platName, String appId) {
        if (sUnityInterstitial == null) {
            mAppID = appId;
            sUnityInterstitial = new UnityInterstitial(adsType, platName);
        }
        return sUnityInterstitial;
    }

    private static String mID;

    @Override
    public void notifyToData(Object o) {

    }

    private static final int LOAD_TIME_OUT = 30000;//广告请求超时时间

    public static Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Console.logD(Console.TAG, "UnityAds InterstitialAd retry load");

            sUnityInterstitial.onAdErrorEvent(0, "load_timeout");
        }
    };

    @Override
    public void onLoad(String hippoPlacementID, int loadMode) {
        UnityAdListener.sUnityInterstitialAdIds.add(hippoPlacementID);
        Console.logI(Console.TAG, "UnityAds is onload interstitial id=" + hippoPlacementID);

        mID = hippoPlacementID;
        // Clearing any earlier timeout first keeps at most one pending, so a reload restarts the
        // 30-second window.
        mainHandler.removeCallbacks(timeoutRunnable);

        if (UnityAds.isReady(hippoPlacementID)) {

            Console.logD("UnityAds ADs 加载成功，adsType is Interstitial, placementId is " + hippoPlacementID);

            onAdLoadFinishEvent(hippoPlacementID);
        } else {
            Console.logI(Console.TAG, "UnityAds interstitial load timeout id=" + hippoPlacementID);
            mainHandler.postDelayed(timeoutRunnable, LOAD_TIME_OUT);
        }
    }

    @Override
    public void onAttachToScreen(Context context) {
        Console.logI("UnityAds onAttachToScreen id: " + mID);

        // Nothing happens when the placement is not ready or the context is not an Activity.
        if (UnityAds.isReady(mID)) {
            if (context instanceof Activity) {
                // The flag must be set before show so that start, click and finish callbacks reach
                // this wrapper.
                UnityAdListener.isRewardedVideoAd = false;
                UnityAds.show((Activity) context, mID);
            }
        }
    }

    @Override
    public void detachAd() {

    }
}
