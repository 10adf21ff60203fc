/*
 * Runs a Facebook rewarded video with its own inline listener, created once with the ad. onLoad
 * reuses the existing ad and listener when there is one and calls loadAd every time. Load results
 * and clicks go to the base class. On completion it reports play end, and on close it destroys the
 * ad, so the next onLoad builds both again. onAttachToScreen shows the video only once it has
 * loaded, and detachAd lets the base class clean up first before destroying the ad.
 */
package com.dralelix.ads.platform.facebook;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

public class FacebookRewardedVideo extends AbsBaseAdRealize {

    private final String TAG = FacebookHelp.TAG;

    private boolean mLogFlag = FacebookHelp.isLOG;

    private RewardedVideoAd mRewardedVideoAd;

    FacebookRewardedVideo(String adType, String adPlatformType) {
        super(adType, adPlatformType);
    }

    @Override
    public void notifyToData(Object data) {

    }



    @Override
    public void onLoad(String adID, int flags) {
        // The adID is used only when the ad is built, so a later load with another ID keeps the
        // old placement until the ad is closed or detached.
        if (mRewardedVideoAd==null) {
            mRewardedVideoAd = new RewardedVideoAd(mContext, adID);
            RewardedVideoAdListener listener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    int nCode = error.getErrorCode();

                    if (nCode == AdError.NO_FILL_ERROR_CODE) {
                        Console.logE("Facebook RewardVideo FailedToLoad: no fill");
                    } else if (nCode == AdError.NETWORK_ERROR_CODE) {
                        Console.logE("Facebook RewardVideo FailedToLoad: no network");
                    } else if (nCode == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE) {
                        Console.logE("Facebook RewardVideo FailedToLoad: ad load too frequently");
                    } else if (nCode == AdError.INTERNAL_ERROR_CODE) {
                        Console.logE("Facebook RewardVideo FailedToLoad: internal error");
                    } else {
                        Console.logE("Facebook RewardVideo  FailedToLoad: unknown\uFF0CerrorCode:" + nCode + " errorMessage:" + error.getErrorMessage());
                    }

                    // Every error is forwarded with the SDK's raw code and message after its log
                    // line.
                    onAdErrorEvent(error.getErrorCode(), error.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Load success is reported before logging, so the event does not depend on the
                    // log.
                    onAdLoadFinishEvent(getAdID());
                    Console.logD("FB ADs 加载成功，adsType is " + getAdShowType() + ", placementId is " + ad.getPlacementId());

                }

                @Override
                public void onAdClicked(Ad ad) {
                    onAdClickedEvent(getAdID());
                    if (mLogFlag) {
                        Log.e(TAG, "|FB|点击广告:"+getAdShowType() + "|" + ad.getPlacementId());
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Impressions are only logged; the showed event is sent from showVideo.
                    Console.logI("FacebookRewardedVideo--------------onLoggingImpression--------");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // Unlike other events, play end gets the ID joined with the show type: ID
                    // "123" with show type "T" gives "123|T".
                    onVideoPlayEnd(getAdID()+"|"+getAdShowType());
                    if (mLogFlag) {
                        Log.e(TAG, "|FB|播放完成:"+getAdShowType() + "|" + getAdID());
                    }
                }

                @Override
                public void onRewardedVideoClosed() {
                    // Destroying and nulling before the close event makes the load it starts
                    // build a fresh ad and listener.
                    if (mRewardedVideoAd != null) {
                        mRewardedVideoAd.destroy();
                        mRewardedVideoAd = null;
                    }
                    onAdClosedEvent(getAdID());
                    if (mLogFlag) {
                        Log.e(TAG, "|FB|关闭广告:"+getAdShowType() + "|" + getAdID());
                    }
                }
            };

            mRewardedVideoAd.setAdListener(listener);

        }
        // loadAd runs on each call, both for a new ad and for one reused from an earlier load.
        mRewardedVideoAd.loadAd();

        if (mLogFlag) {
            Log.i(TAG, "|FB|开始加载:"+getAdShowType() + "|" + adID);
        }
    }

    @Override
    public void onAttachToScreen(Context context) {

        showVideo();
    }

    private void showVideo() {
        // A video that is missing, still loading or already closed is skipped without any event.
        if (mRewardedVideoAd==null || !mRewardedVideoAd.isAdLoaded()) {
            return;
        }
        // The showed event is sent just before show(), not from an SDK display callback.
        onAdShowedEvent(mCurrentAdID);
        mRewardedVideoAd.show();
    }

    @Override
    public void detachAd() {
        // Here the base class cleans up before the ad is destroyed, the reverse of the other
        // Facebook ad classes.
        super.detachAd();
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy();
            mRewardedVideoAd = null;
        }

    }
}
