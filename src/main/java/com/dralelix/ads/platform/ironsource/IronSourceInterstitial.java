/*
 * Wraps the IronSource interstitial unit as one shared ad object. getInstance creates it once with
 * the app key, and init starts the SDK interstitial unit once when the inherited context is an
 * Activity. onLoad registers the listener and asks the SDK to load, and onAttachToScreen shows the
 * ad only if the SDK reports it ready. Load, show, click and close results arrive through the
 * listener, which raises the base class events.
 */
package com.dralelix.ads.platform.ironsource;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

/**
 *  For Interstitial by IronSource
 */

public class IronSourceInterstitial extends AbsBaseAdRealize {
    private static final String TAG = "hippo_sdk";
    private static IronSourceInterstitial sIronSourceInterstitial = null;
    private final IronSourceInterstitialListener mIronSourceInterstitialListener;


    /**
     * App key from the first getInstance call only; appID arguments to later calls are ignored.
     */
    private static String mAppID = "";
    /**
     * Static guard, so the SDK interstitial unit is started at most once; it stays false on a
     * non-Activity context so a later init can retry.
     */
    private static boolean isInit = false;
    private static boolean isLOG = Console.LOG_FLAG;



    /**
     * 构造方法
     *
     * @param adType    广告类型
     * @param adPlatformType    广告平台类型
     */
    public IronSourceInterstitial(String adType, String adPlatformType) {
        super(adType, adPlatformType);
        mIronSourceInterstitialListener = new IronSourceInterstitialListener(this);
    }

    /**
     * 初始化全屏插入流式广告平台
     *
     * @param context  上下文
     * @param placementId   广告平台属性ID（第三方广告平台）
     */
    @Override
    public void init(Context context, String placementId) {
        super.init(context, placementId);
        // Logged before the guard, so it appears on every init call, including ones after the SDK
        // is started.
        Console.logI(Console.TAG, "IronSourceInterstitial-init:placementId="+placementId+", Activity="+(mContext instanceof Activity));
        if (!isInit) {
            if (mContext instanceof Activity) {
                Console.logI(Console.TAG, "IronSourceInterstitial init() placementId= " + placementId + ", mAppID=" + mAppID);
                IronSource.init((Activity) mContext, mAppID, IronSource.AD_UNIT.INTERSTITIAL);
                isInit = true;
            } else {
                if (isLOG) Log.e(TAG, "IronSourceInterstitial init failed： mContext is not Acitivty");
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
        Console.logI(Console.TAG, "IronSourceInterstitial:onLoad");
        // The listener is set again on every load, before the request, so the callbacks for this
        // load reach this object.
        IronSource.setInterstitialListener(mIronSourceInterstitialListener);
        IronSource.loadInterstitial();
    }

    /**
     * 广告已就绪时展示插屏广告
     *
     * @param activity        上下文
     */
    @Override
    public void onAttachToScreen(Context activity) {
        Console.logI(Console.TAG, "IronSourceInterstitial:show---isReady:"+IronSource.isInterstitialReady());
        // When no ad is ready the call does nothing and raises no event; the caller has to load
        // first and wait for the load-finish event.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    @Override
    public void notifyToData(Object obj) {
    }

    /**
     * 获取IronSourceInterstitial实例
     *
     * @param adsType    广告类型
     * @param adPlatformType    广台平台类型
     * @param appID    Ad Unit 相对应的ID
     *
     * @return IronSourceInterstitial instance
     */
    static IronSourceInterstitial getInstance(String adsType, String adPlatformType, String appID) {
        // Only the first call creates the object and stores appID; later calls return it
        // unchanged, whatever arguments they pass.
        if (null == sIronSourceInterstitial) {
            mAppID = appID;
            sIronSourceInterstitial = new IronSourceInterstitial(adsType, adPlatformType);
        }
        return sIronSourceInterstitial;
    }



}
