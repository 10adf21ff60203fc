// Stand-in for the IronSource SDK class of the same name, kept in this project's stubs/ because the
// real IronSource SDK cannot be had here. Written for this project from its callers; not IronSource's code.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import standin.StandInAd;

/**
 * The SDK's static entry point. All state is static and re-initialisable: a later init replaces
 * the stored Activity and app key and starts the given ad units afresh. A unit that was not
 * initialised, or an empty app key, makes its loads fail with 509 (no fill). The project shows
 * only what is ready or available.
 *
 * Interstitial: loadInterstitial -> later onInterstitialAdReady / onInterstitialAdLoadFailed;
 * showInterstitial -> onInterstitialAdOpened, onInterstitialAdShowSucceeded, tap ->
 * onInterstitialAdClicked, "Close" -> onInterstitialAdClosed.
 * Rewarded video: no load call; once initialised with a listener it reports
 * onRewardedVideoAvailabilityChanged later, and again after each close. showRewardedVideo ->
 * onRewardedVideoAdOpened, onRewardedVideoAdStarted, tap -> onRewardedVideoAdClicked, "Close" ->
 * onRewardedVideoAdEnded, onRewardedVideoAdRewarded, onRewardedVideoAdClosed.
 * Banner: loadBanner -> later onBannerAdLoaded (a purple labelled box) / onBannerAdLoadFailed;
 * tap -> onBannerAdClicked.
 */
public class IronSource {
    private static final int NO_FILL = 509;
    private static final int PURPLE = Color.rgb(128, 0, 128);

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        BANNER
    }

    private static Activity sActivity;
    private static String sAppKey;
    private static final EnumSet<AD_UNIT> sInitUnits = EnumSet.noneOf(AD_UNIT.class);
    private static InterstitialListener sInterstitialListener;
    private static RewardedVideoListener sRewardedVideoListener;
    private static boolean sInterstitialReady;
    private static boolean sRewardedVideoAvailable;
    private static int sAvailabilityReportSeq;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        sActivity = activity;
        sAppKey = appKey;
        List<AD_UNIT> units = Arrays.asList(adUnits);
        sInitUnits.addAll(units);
        if (units.contains(AD_UNIT.INTERSTITIAL)) {
            sInterstitialReady = false;
        }
        if (units.contains(AD_UNIT.REWARDED_VIDEO)) {
            sRewardedVideoAvailable = false;
            reportRewardedVideoAvailabilityLater();
        }
    }

    private static boolean fills(AD_UNIT unit) {
        return sInitUnits.contains(unit) && StandInAd.fills(sAppKey);
    }

    private static IronSourceError noFill() {
        return new IronSourceError(NO_FILL, "IronSource stand-in: no fill");
    }

    // ---- Banner ----

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        if (banner == null) {
            return;
        }
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                BannerListener listener = banner.getBannerListener();
                if (fills(AD_UNIT.BANNER)) {
                    StandInAd.dressAsBox(banner, "IronSource banner", PURPLE, new Runnable() {
                        @Override
                        public void run() {
                            BannerListener clickListener = banner.getBannerListener();
                            if (clickListener != null) {
                                clickListener.onBannerAdClicked();
                            }
                        }
                    });
                    if (listener != null) {
                        listener.onBannerAdLoaded();
                    }
                } else if (listener != null) {
                    listener.onBannerAdLoadFailed(noFill());
                }
            }
        });
    }

    // ---- Interstitial ----

    public static void setInterstitialListener(InterstitialListener listener) {
        sInterstitialListener = listener;
    }

    public static void loadInterstitial() {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (fills(AD_UNIT.INTERSTITIAL)) {
                    sInterstitialReady = true;
                    if (sInterstitialListener != null) {
                        sInterstitialListener.onInterstitialAdReady();
                    }
                } else if (sInterstitialListener != null) {
                    sInterstitialListener.onInterstitialAdLoadFailed(noFill());
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return sInterstitialReady;
    }

    public static void showInterstitial() {
        // One show per loaded interstitial.
        sInterstitialReady = false;
        StandInAd.showFullScreen(sActivity, "IronSource interstitial\n" + sAppKey,
                new Runnable() {
                    @Override
                    public void run() {
                        if (sInterstitialListener != null) {
                            sInterstitialListener.onInterstitialAdClicked();
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        if (sInterstitialListener != null) {
                            sInterstitialListener.onInterstitialAdClosed();
                        }
                    }
                });
        if (sInterstitialListener != null) {
            sInterstitialListener.onInterstitialAdOpened();
            sInterstitialListener.onInterstitialAdShowSucceeded();
        }
    }

    // ---- Rewarded video ----

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        sRewardedVideoListener = listener;
        if (sInitUnits.contains(AD_UNIT.REWARDED_VIDEO)) {
            reportRewardedVideoAvailabilityLater();
        }
    }

    /**
     * Later on the main looper: a video is available when the unit is set up with an app key. Only
     * the latest request reports, so init followed by setRewardedVideoListener reports once.
     */
    private static void reportRewardedVideoAvailabilityLater() {
        final int seq = ++sAvailabilityReportSeq;
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (seq != sAvailabilityReportSeq || sRewardedVideoListener == null) {
                    return;
                }
                sRewardedVideoAvailable = fills(AD_UNIT.REWARDED_VIDEO);
                sRewardedVideoListener.onRewardedVideoAvailabilityChanged(sRewardedVideoAvailable);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return sRewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        // The video is used up until the next availability report after it closes.
        sRewardedVideoAvailable = false;
        final Placement placement = new Placement();
        StandInAd.showFullScreen(sActivity, "IronSource rewarded video\n" + sAppKey,
                new Runnable() {
                    @Override
                    public void run() {
                        if (sRewardedVideoListener != null) {
                            sRewardedVideoListener.onRewardedVideoAdClicked(placement);
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        // Closing means the video played to the end: it ends, rewards, then closes.
                        if (sRewardedVideoListener != null) {
                            sRewardedVideoListener.onRewardedVideoAdEnded();
                            sRewardedVideoListener.onRewardedVideoAdRewarded(placement);
                            sRewardedVideoListener.onRewardedVideoAdClosed();
                        }
                        reportRewardedVideoAvailabilityLater();
                    }
                });
        if (sRewardedVideoListener != null) {
            sRewardedVideoListener.onRewardedVideoAdOpened();
            sRewardedVideoListener.onRewardedVideoAdStarted();
        }
    }
}
