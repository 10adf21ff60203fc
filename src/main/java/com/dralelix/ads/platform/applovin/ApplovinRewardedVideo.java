/*
 * Wraps an AppLovin rewarded video in the shared ad base class: onLoad creates and preloads an
 * incentivized interstitial, and onAttachToScreen shows it once a ready ad has been stored. Load
 * results reach the base class through onAdLoadFinishEvent or onAdErrorEvent. Display, hide and
 * click callbacks during showing become showed, play-start, play-end, closed and clicked events,
 * all tagged with getAdID(). The interstitial and the received ad are kept in fields between the
 * load and the show, so a show only works after a successful load.
 */
package com.dralelix.ads.platform.applovin;

import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.debug.Console;

public class ApplovinRewardedVideo extends AbsBaseAdRealize {

    private static String mAppID;
    /**
     * Created anew on every onLoad, so a later load replaces the interstitial a pending show would
     * use.
     */
    private AppLovinIncentivizedInterstitial myIncent;
    /**
     * Set only when a received ad is ready to display; onAttachToScreen treats null here as
     * nothing to show.
     */
    private AppLovinAd mAppLovinAd;

    public ApplovinRewardedVideo(String adType, String adPlatformType) {
        super(adType, adPlatformType);
    }

    @Override
    public void notifyToData(Object data) {

    }

    @Override
    public void onLoad(final String adID, int flags) {
        // The SDK instance is looked up from the base class's mContext, so that context must be
        // set before loading.
        myIncent = AppLovinIncentivizedInterstitial.create(adID, AppLovinSdk.getInstance(mContext));
        Console.logI(Console.TAG, "ApplovinRewardedVideo onLoad");
        myIncent.preload(new AppLovinAdLoadListener() {


            @Override
            public void adReceived(AppLovinAd appLovinAd) {


                // Success is reported only when the interstitial says it is ready. If a received
                // ad is not ready, the load fails.
                if (myIncent.isAdReadyToDisplay()) {
                    Console.logD("AppLovin ADs 加载成功，adsType is rewardedvideo, placementId is " + appLovinAd.getZoneId());
                    mAppLovinAd = appLovinAd;
                    onAdLoadFinishEvent(getAdID());
                } else {
                    // Code 0 is used for this case, which lets listeners tell it apart from the
                    // SDK's own failure codes.
                    onAdErrorEvent(0, "ApplovinRewardedVideoNotReadyToDisplay");
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {

                // -102: fetch timeout, -103: no network
                if (errorCode == -103 || errorCode == -102) {
                    Console.logE("AppLovin RewardedVideo FailedToLoad: network timeout or no network");
                } else if (errorCode == 204) {
                    Console.logE("AppLovin RewardedVideo FailedToLoad: no fill");
                } else if (errorCode == -1) {
                    Console.logE("AppLovin RewardedVideo FailedToLoad: the screen cannot display ads");
                } else if (errorCode == -400) {
                    Console.logE("AppLovin RewardedVideo FailedToLoad: internal error");
                } else if (errorCode == -200 || errorCode == -201 || errorCode == -202) {
                    Console.logE("AppLovin RewardedVideo  FailedToLoad: The cache resource failed and the device was out of space");
                } else {
                    Console.logE("Admob RewardVideo  FailedToLoad: unknown，errorCode:" + errorCode);
                }


                // Every failure code, known or not, is forwarded once after its log line.
                onAdErrorEvent(errorCode, "ApplovinRewardedVideo" + "FailedToReceiveAd");

            }
        });
    }

    @Override
    public void onAttachToScreen(Context context) {
        Console.logI(Console.TAG,"ApplovinRewardedVideo onAttachToScreen");
        // Showing before a ready ad arrived returns silently, with no error event.
        if (myIncent == null || mAppLovinAd == null) {
            return;
        }
        // The playback listener only logs; the play start and play end events come from the
        // display listener below.
        myIncent.show(context, null, new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                Console.logI(Console.TAG,"ApplovinRewardedVideo videoPlaybackBegan");

            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                Console.logI(Console.TAG,"ApplovinRewardedVideo videoPlaybackEnded");

            }
        }, new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                Console.logI(Console.TAG,"ApplovinRewardedVideo adDisplayed");

                // Display reports both shown and play start. Hiding reports play end, then closed.
                onAdShowedEvent(getAdID());
                onVideoPlayStart(getAdID());
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                Console.logI(Console.TAG,"ApplovinRewardedVideo adHidden");

                // Play end is reported before closed, so a listener sees the video finished before
                // the ad is gone.
                onVideoPlayEnd(getAdID());
                onAdClosedEvent(getAdID());
            }
        }, new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                Console.logI(Console.TAG,"ApplovinRewardedVideo adClicked");

                // Clicks pass only the ad ID on, with the ad object unused.
                onAdClickedEvent(getAdID());
            }
        });
    }
}
