/*
 * Static facade over the ad SDK. It starts the SDK, creates one ad object per placement id for
 * native, banner, float-video, interstitial and rewarded formats, and keeps each in a per-type map
 * keyed by that id. Show, hide, style and check calls look the id up in those maps. The banner,
 * float-video, interstitial and rewarded init methods attach listeners that send analytics events,
 * relay callbacks to one shared SimpletonListener with a type string, and schedule a delayed
 * reload after a load error. Float-video, interstitial and rewarded ads also reload on close. An
 * init call must come before the matching show or check call; otherwise the lookup finds nothing
 * and only the analytics and report calls run.
 */
package com.dralelix.ads.simple;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.dralelix.ads.BannerAdListener;
import com.dralelix.ads.FloatVideoAdListener;
import com.dralelix.ads.HippoBannerAd;
import com.dralelix.ads.HippoFloatVideoAd;
import com.dralelix.ads.HippoInterstitialAd;
import com.dralelix.ads.HippoNativeAd;
import com.dralelix.ads.HippoRewardedVideoAd;
import com.dralelix.ads.HippoSDKInitListener;
import com.dralelix.ads.HippoSdk;
import com.dralelix.ads.InterstitialAdListener;
import com.dralelix.ads.NativeAdListener;
import com.dralelix.ads.RewardedVideoAdListener;
import com.dralelix.ads.SdkListener;
import com.dralelix.ads.extra.AdsExtraConfig;
import com.dralelix.ads.network.ReportManager;
import com.dralelix.analytics.AnalyticsManager;
import com.dralelix.analytics.UmengAnalticsImpl;
import com.dralelix.debug.Console;
import com.dralelix.thread.CoreThreadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Simpleton {
    /**
     * Single receiver for every relayed ad callback, replaced by each setSimpletonListener call;
     * while it is null, every relay checks it and drops the event.
     */
    private static SimpletonListener mListener;

    /**
     * Each map stays null until the first init of its type creates it, which is why every reader
     * checks for null first; a second init with the same id replaces the stored ad object.
     */
    private static Map<String, HippoNativeAd> natives;
    private static Map<String, HippoBannerAd> banners;
    private static Map<String, HippoFloatVideoAd> floatVideos;
    private static Map<String, HippoInterstitialAd> inters;
    private static Map<String, HippoRewardedVideoAd> videos;
    /**
     * Gets an id when hideBannerAd hides a registered banner and loses one occurrence when
     * showBannerAd runs; since an ArrayList allows duplicates, hiding twice and showing once
     * leaves one entry.
     */
    private static List<String> bannerReShows = new ArrayList<>(3);
    /**
     * Gets the id on every showBannerAd call, even for an unregistered id, and loses the first
     * occurrence on hideBannerAd; showing twice and hiding once leaves one entry.
     */
    public static List<String> currentShowBanner = new ArrayList<>(3);

    /**
     * Read by the banner onAdLoaded callback at the moment the load finishes; while false, a
     * loaded banner hides itself so it stays hidden until showBannerAd calls reShow.
     */
    public static boolean isUnity3DProject = false;

    public static void setSimpletonListener(SimpletonListener listener) {
        mListener = listener;
    }

    /**
     * Sets the static Console flag to true; nothing in this class sets it back.
     */
    public static void logMode() {
        Console.LOG_FLAG = true;
    }
    /**
     * Registers the SDK listener before starting init, so a result delivered during or after the
     * init call reaches it; a null hippoSDKInitListener is allowed and the analytics event is
     * still sent.
     */
    public static void init(Context context, String hippoAppId, String channelId, final HippoSDKInitListener hippoSDKInitListener){
        HippoSdk.setSdkListener(new SdkListener(){

            @Override
            public void onLoadSuccess() {
                if (hippoSDKInitListener != null) {
                    hippoSDKInitListener.onInitSuccess();
                }

                // Both outcomes send the same event name, hp_sdk_int, told apart only by the
                // status value; failures also carry the reason text.
                Map<String, String> params = new HashMap<>();
                params.put("status", "sucess");
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_int", params);
            }

            @Override
            public void onLoadFailed(String reason) {
                if(hippoSDKInitListener != null){
                    hippoSDKInitListener.onInitFailed(reason);
                }

                Map<String, String> params = new HashMap<>();
                params.put("status", "failed");
                params.put("message", reason);
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_int", params);

                // Unlike the Console calls elsewhere, this writes straight to the Android log
                // through Log.e.
                Log.e("hippo_sdk", "hippoSDK init failed：" + reason);
            }
        });
        init(context, hippoAppId, channelId);
    }

    /**
     * Passes the fixed store argument "gp"; any SdkListener set by an earlier call stays in place,
     * because this overload does not touch it.
     */
    public static void init(Context context, String hippoAppId, String channelId) {
        HippoSdk.init(context, hippoAppId, channelId, "gp");
    }

    /**
     * Checks banners, then interstitials, then rewarded videos, then float videos, and the first
     * map holding the id decides the result, so an id registered under two types reports the
     * earlier one. Natives are not checked, so a native-only or unknown id takes the last branch
     * and returns false with adType "all". Each call sends exactly one hp_sdk_ad_check event; for
     * example, a loaded id registered only as a rewarded video sends adType=reward, isLoaded=true
     * and returns true.
     */
    public static boolean isLoaded(String hippoPlacementId) {
        boolean bool = false;
        Map<String, String> params = new HashMap<>();
        if (banners != null && banners.containsKey(hippoPlacementId)) {
            bool = banners.get(hippoPlacementId).isload();
            params.put("adType", "banner");
            params.put("isLoaded", bool ? "true" : "false");
            AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_check", params);
        } else if (inters != null && inters.containsKey(hippoPlacementId)) {
            bool = inters.get(hippoPlacementId).isload();
            params.put("adType", "interest");
            params.put("isLoaded", bool ? "true" : "false");
            AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_check", params);
        } else if (videos != null && videos.containsKey(hippoPlacementId)) {
            bool = videos.get(hippoPlacementId).isload();
            params.put("adType", "reward");
            params.put("isLoaded", bool ? "true" : "false");
            AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_check", params);
        } else if (floatVideos != null && floatVideos.containsKey(hippoPlacementId)) {
            bool = floatVideos.get(hippoPlacementId).isload();
            params.put("adType", "native-float-video");
            params.put("isLoaded", bool ? "true" : "false");
            AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_check", params);
        } else {
            params.put("adType", "all");
            params.put("isLoaded", bool ? "true" : "false");
            AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_check", params);
        }
        return bool;
    }

    /**
     * The native listener does nothing in any callback: no analytics, no relay to mListener and no
     * retry. Loading starts before the ad is stored.
     */
    public static void initNativeAd(final String hippoPlacementId) {
        final HippoNativeAd hippoNativeAd = new HippoNativeAd(hippoPlacementId);
        hippoNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdError(int code, String error) {}

            @Override
            public void onAdClick() {}
        });
        hippoNativeAd.load();
        if (natives == null) {
            natives = new ConcurrentHashMap<>(3);
        }
        natives.put(hippoPlacementId, hippoNativeAd);
    }

    /**
     * Sends hp_sdk_ad_toload, builds the banner with a relaying listener, starts the first load,
     * then stores the ad under its id.
     */
    public static void initBannerAd(String hippoPlacementId) {
        Map<String, String> params = new HashMap<>();
        params.put("adType", "banner");
        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toload", params);

        final HippoBannerAd ad = new HippoBannerAd(hippoPlacementId);
        ad.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(Console.TAG, "HippoAds Banner is loaded, hippoPlacementId: " + hippoPlacementId);
                Console.logD("Simpleton isUnity3DProject is " + isUnity3DProject);
                // Outside Unity, hiding on load keeps the banner invisible until showBannerAd;
                // setUnity3DProject has to run before the load completes to change this.
                if (!isUnity3DProject) {
                    ad.hideBanner();
                }
                if (mListener != null) {
                    mListener.onAdLoadSucceed("banner", hippoPlacementId);
                }

                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "banner");
                params2.put("status", "sucess");
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_load", params2);
            }

            @Override
            public void onAdClick() {
                if (mListener != null) {
                    mListener.onAdClicked("banner", hippoPlacementId);
                }
            }

            @Override
            public void onAdShow() {
                if (mListener != null) {
                    mListener.onAdShown("banner", hippoPlacementId);
                }
            }

            @Override
            public void onAdError(int code, String error) {
                if (mListener != null) {
                    // The second argument here is the error text, not the placement id, so the
                    // receiver cannot tell which banner failed from this call alone.
                    mListener.onAdLoadError("banner", error);
                }

                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "banner");
                params2.put("status", "failed");
                params2.put("message", error);
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_load", params2);

                Console.logI("hippo_sdk", "Simpleton " + "add a delayed task to reload " + "banner" + ", id=" + hippoPlacementId);
                // Each error schedules one retry after reLoadInterval seconds; the 1000L makes the
                // product a long in milliseconds, so an interval of 30 becomes 30000 ms. Because a
                // failed retry lands here again, repeated failures keep retrying at that interval
                // with no cap.
                CoreThreadManager.runOnUiDelayedThread(new Runnable() {

                    @Override
                    public void run() {
                        // Reuses the same ad object captured by the listener, so a success after
                        // the retry arrives through the same callbacks.
                        ad.load();

                        Map<String, String> params3 = new HashMap<>();
                        params3.put("adType", "banner");
                        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_retry_toload", params3);
                    }
                }, AdsExtraConfig.getInstance().reLoadInterval*1000L);
            }
        });
        ad.load();
        if (banners == null) {
            banners = new ConcurrentHashMap<>(3);
        }
        // Stored after load() has started, so the map entry exists once this method returns.
        banners.put(hippoPlacementId, ad);
    }

    /**
     * Same flow as the banner, except a loaded float video is not hidden, and closing it triggers
     * an immediate reload.
     */
    public static void initFloatVideoAd(String hippoPlacementId) {
        Map<String, String> params = new HashMap<>();
        params.put("adType", "native-float-video");
        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toload", params);

        final HippoFloatVideoAd ad = new HippoFloatVideoAd(hippoPlacementId);
        ad.setListener(new FloatVideoAdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(Console.TAG, "HippoAds FloatVideo is loaded, hippoPlacementId: " + hippoPlacementId);

                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "native-float-video");
                params2.put("status", "sucess");
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_load", params2);

                if (mListener != null) {
                    mListener.onAdLoadSucceed("native-float-video", hippoPlacementId);
                }
            }

            @Override
            public void onAdClick() {
                if (mListener != null) {
                    mListener.onAdClicked("native-float-video", hippoPlacementId);
                }
            }

            @Override
            public void onAdShow() {
                if (mListener != null) {
                    mListener.onAdShown("native-float-video", hippoPlacementId);
                }
            }

            // Sends a new hp_sdk_ad_toload event, relays the close, then calls load() so another
            // ad is being fetched for the next show.
            @Override
            public void onAdClose() {
                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "native-float-video");
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toload", params2);

                Console.logI(Console.TAG, "Simpleton initFloatVideoAd "+ "onAdClose ");

                if (mListener != null) {
                    mListener.onAdClosed("native-float-video", hippoPlacementId);
                }
                ad.load();
            }

            @Override
            public void onAdError(int code, String error) {
                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "native-float-video");
                params2.put("status", "failed");
                params2.put("message", error);
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_load", params2);

                if (mListener != null) {
                    mListener.onAdLoadError("native-float-video", error);
                }
                // Delayed retry with the same reLoadInterval-seconds timing as the banner; the
                // inner params2 is a separate map local to run().
                CoreThreadManager.runOnUiDelayedThread(new Runnable() {

                    @Override
                    public void run() {
                        Map<String, String> params2 = new HashMap<>();
                        params2.put("adType", "native-float-video");
                        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_retry_toload", params2);

                        ad.load();
                    }
                }, AdsExtraConfig.getInstance().reLoadInterval*1000L);

            }
        });
        ad.load();
        if (floatVideos == null) {
            floatVideos = new ConcurrentHashMap<>(3);
        }
        // Logs the ad object's toString so logs can match this instance with later float-video
        // calls.
        Console.logI("Simpleton initFloatVideoAd hippoFloatVideoAd : "+ad.toString());
        floatVideos.put(hippoPlacementId, ad);
    }

    /**
     * Same pattern as the float video: analytics and relay on each callback, reload right after
     * close, and a delayed reload after each error.
     */
    public static void initInterstitialAd(final String hippoPlacementId) {
        Map<String, String> params = new HashMap<>();
        params.put("adType", "interest");
        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toload", params);

        final HippoInterstitialAd ad = new HippoInterstitialAd(hippoPlacementId);
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "interest");
                params2.put("status", "sucess");
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_load", params2);

                Log.d(Console.TAG, "HippoAds InterstitialAd is Loaded hippoPlacementId：" + hippoPlacementId);
                if (mListener != null) {
                    mListener.onAdLoadSucceed("interest", hippoPlacementId);
                }
            }

            @Override
            public void onAdClick() {
                if (mListener != null) {
                    mListener.onAdClicked("interest", hippoPlacementId);
                }
            }

            @Override
            public void onAdShow() {
                if (mListener != null) {
                    mListener.onAdShown("interest", hippoPlacementId);
                }
            }

            @Override
            public void onAdClose() {
                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "interest");
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toload", params2);

                Console.logI(Console.TAG, "Simpleton "+"InterstitialAd onAdClose ");
                if (mListener != null) {
                    mListener.onAdClosed("interest", hippoPlacementId);
                }
                // Reloading after the close callback is what keeps an interstitial available for
                // the next showInterstitialAd call.
                ad.load();
            }

            @Override
            public void onAdError(int code, String error) {
                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "interest");
                params2.put("status", "failed");
                params2.put("message", error);
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_load", params2);

                if (mListener != null) {
                    mListener.onAdLoadError("interest", error);
                }
                Console.logI("hippo_sdk", "Simpleton " + "add a delayed task to reload " + "interstitial" + ", id=" + hippoPlacementId);
                // Retry timing matches the other formats: reLoadInterval seconds converted to
                // milliseconds, repeated on each failure.
                CoreThreadManager.runOnUiDelayedThread(new Runnable() {

                    @Override
                    public void run() {
                        Map<String, String> params3 = new HashMap<>();
                        params3.put("adType", "interest");
                        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_retry_toload", params3);

                        Console.logI("hippo_sdk", "Simpleton " + "ready to do task about reload " + "interstitial" + ", id=" + hippoPlacementId);
                        ad.load();
                    }
                }, AdsExtraConfig.getInstance().reLoadInterval*1000L);

            }
        });
        ad.load();
        if (inters == null) {
            inters = new ConcurrentHashMap<>(3);
        }
        inters.put(hippoPlacementId, ad);
    }

    /**
     * Same pattern as the interstitial, plus a reward relay; the ad comes from
     * HippoRewardedVideoAd.getInstance keyed by the id instead of a constructor.
     */
    public static void initRewardedVideoAd(final String hippoPlacementId) {
        Map<String, String> params = new HashMap<>();
        params.put("adType", "reward");
        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toload", params);

        final HippoRewardedVideoAd ad = HippoRewardedVideoAd.getInstance(hippoPlacementId);
        ad.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded() {
                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "reward");
                params2.put("status", "sucess");
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_load", params2);

                Log.d(Console.TAG, "HippoAds RewardedVideoAd is Loaded hippoPlacementId：" + hippoPlacementId);
                if (mListener != null) {
                    mListener.onAdLoadSucceed("reward", hippoPlacementId);
                }
            }

            @Override
            public void onAdClick() {
                if (mListener != null) {
                    mListener.onAdClicked("reward", hippoPlacementId);
                }
            }

            @Override
            public void onAdShow() {
                if (mListener != null) {
                    mListener.onAdShown("reward", hippoPlacementId);
                }
            }

            @Override
            public void onAdClose() {
                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "reward");
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toload", params2);

                if (mListener != null) {
                    mListener.onAdClosed("reward", hippoPlacementId);
                }
                // Reloads right after close so a new video is being fetched before the next
                // showVideoAd.
                ad.load();
            }

            @Override
            public void onAdError(int code, String error) {
                Map<String, String> params2 = new HashMap<>();
                params2.put("adType", "reward");
                params2.put("status", "failed");
                params2.put("message", error);
                AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_load", params2);

                if (mListener != null) {
                    mListener.onAdLoadError("reward", error);
                }
                Console.logI("hippo_sdk", "Simpleton " + "add a delayed task to reload " + "reward video" + ", id=" + hippoPlacementId);
                // Each load error schedules another retry after reLoadInterval seconds, with no
                // limit on the number of attempts.
                CoreThreadManager.runOnUiDelayedThread(new Runnable() {

                    @Override
                    public void run() {
                        Map<String, String> params3 = new HashMap<>();
                        params3.put("adType", "reward");
                        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_retry_toload", params3);

                        ad.load();
                    }
                }, AdsExtraConfig.getInstance().reLoadInterval*1000L);

            }

            // Play start is received but neither reported nor relayed.
            @Override
            public void onVideoPlayStart() {
            }

            // The reward relay passes only the placement id, with no type string, unlike the other
            // relays.
            @Override
            public void onVideoReward() {
                if (mListener != null) {
                    mListener.onVideoCompleteRewarded(hippoPlacementId);
                }
            }

        });
        ad.load();
        if (videos == null) {
            videos = new ConcurrentHashMap<>(3);
        }
        videos.put(hippoPlacementId, ad);
    }

    /**
     * Reuses the current global scene, so the scene from whichever show call ran last, of any ad
     * type, is carried over.
     */
    @Deprecated
    public static void showBannerAd(String hippoPlacementId) {
        showBannerAd(hippoPlacementId, ReportManager.HIPPO_ADSCENE);
    }

    /**
     * Overwrites the global scene used by every later report, sends hp_sdk_ad_toshow, records the
     * id and reports "toShow" before checking the banner exists, so an unregistered id still
     * counts as a show attempt.
     */
    public static void showBannerAd(String hippoPlacementId, String scene) {
        ReportManager.HIPPO_ADSCENE = scene;

        Map<String, String> params = new HashMap<>();
        params.put("adType", "banner");
        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toshow", params);


        currentShowBanner.add(hippoPlacementId);
        Console.logI(Console.TAG, "upload toShowBanner hippoAdId" + hippoPlacementId);
        ReportManager.report(1, "hippo", "banner", hippoPlacementId, hippoPlacementId, "toShow", ReportManager.HIPPO_ADSCENE);

        // Only a registered banner is removed from the re-show list and re-shown.
        if (banners != null && banners.get(hippoPlacementId) != null) {
            bannerReShows.remove(hippoPlacementId);
            banners.get(hippoPlacementId).reShow();
        }
    }

    /**
     * The id is always removed from currentShowBanner, but it is added to bannerReShows only when
     * the banner is registered; no analytics event or report is sent on hide.
     */
    public static void hideBannerAd(String hippoPlacementId) {
        currentShowBanner.remove(hippoPlacementId);
        if (banners != null && banners.get(hippoPlacementId) != null) {
            bannerReShows.add(hippoPlacementId);
            banners.get(hippoPlacementId).hideBanner();
        }
    }

    /**
     * Forwards the float sizes to the float-video ad when it is registered; otherwise only the log
     * line runs.
     */
    public static void setFloatVideoStyle(String hippoPlacementId, float width, float height) {
        // The log text labels the first flag "inters", but the value printed is whether
        // floatVideos exists.
        Console.logI(Console.TAG, "Simpleton " + "setFloatVideoStyle " + "hippoPlacementId:" + hippoPlacementId + ", inters != null ?:" + (floatVideos != null) + ", floatVideos.get(hippoPlacementId) != null ?:" + (floatVideos != null && floatVideos.get(hippoPlacementId) != null));
        if (floatVideos != null && floatVideos.get(hippoPlacementId) != null) {
            floatVideos.get(hippoPlacementId).setFloatVideoStyle(width, height);
        }
    }

    /**
     * Forwards the integer position and size unchanged to the ad's setFloatVideoRect; it does
     * nothing for an unregistered id.
     */
    public static void setFloatVideoRect(String hippoPlacementId, int x, int y, int width, int height) {
        Console.logI(Console.TAG, "Simpleton " + "setFloatVideoRect " + "hippoPlacementId:" + hippoPlacementId + ", inters != null ?:" + (floatVideos != null) + ", floatVideos.get(hippoPlacementId) != null ?:" + (floatVideos != null && floatVideos.get(hippoPlacementId) != null));
        if (floatVideos != null && floatVideos.get(hippoPlacementId) != null) {
            floatVideos.get(hippoPlacementId).setFloatVideoRect(x, y, width, height);
        }
    }

    /**
     * Sets the global scene and reports "toShow" before the lookup, so an unregistered id still
     * produces the analytics event and the report.
     */
    public static void showFloatVideoAd(String hippoPlacementId, String scene) {
        ReportManager.HIPPO_ADSCENE = scene;

        Map<String, String> params = new HashMap<>();
        params.put("adType", "native-float-video");
        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toshow", params);


        Console.logI(Console.TAG, "Simpleton " + "showFloatVideoAd " + "hippoPlacementId:" + hippoPlacementId + ", inters != null ?:" + (floatVideos != null) + ", floatVideos.get(hippoPlacementId) != null ?:" + (floatVideos != null && floatVideos.get(hippoPlacementId) != null));
        ReportManager.report(1, "hippo", "native-float-video", hippoPlacementId, hippoPlacementId, "toShow", ReportManager.HIPPO_ADSCENE);
        if (floatVideos != null && floatVideos.get(hippoPlacementId) != null) {
            // Logs whether the call is on the main thread by comparing the main Looper's thread
            // with the current one, which helps trace show calls made from other threads.
            Console.logI(Console.TAG, "CurrentThread:"+ Thread.currentThread()+ ",is MainThread:"+ (Looper.getMainLooper().getThread() == Thread.currentThread()));
            floatVideos.get(hippoPlacementId).show();
        }
    }

    /**
     * Hides a registered float video; it sends no analytics, report or scene change.
     */
    public static void hideFloatVideoAd(String hippoPlacementId) {
        if (floatVideos != null && floatVideos.get(hippoPlacementId) != null) {
            floatVideos.get(hippoPlacementId).hide();
        }
    }

    /**
     * Keeps the previous global scene, as the other single-argument show methods do.
     */
    @Deprecated
    public static void showInterstitialAd(String hippoPlacementId) {
        showInterstitialAd(hippoPlacementId, ReportManager.HIPPO_ADSCENE);
    }

    /**
     * Sets the scene, sends hp_sdk_ad_toshow and reports "toShow", then shows the interstitial
     * only if one is registered under the id.
     */
    public static void showInterstitialAd(String hippoPlacementId, String scene) {
        ReportManager.HIPPO_ADSCENE = scene;

        Map<String, String> params = new HashMap<>();
        params.put("adType", "interest");
        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toshow", params);


        Console.logI(Console.TAG, "upload toShowInterstitial hippoAdId" +hippoPlacementId);

        Console.logI(Console.TAG, "Simpleton " + "showInterstitialAd " + "hippoPlacementId=" + hippoPlacementId + ", " + (inters != null) + ", " + (inters != null && inters.get(hippoPlacementId) != null));
        ReportManager.report(1, "hippo", "interest", hippoPlacementId, hippoPlacementId, "toShow", ReportManager.HIPPO_ADSCENE);
        if (inters != null && inters.get(hippoPlacementId) != null) {
            inters.get(hippoPlacementId).show();
        }
    }

    /**
     * Delegates with the scene left over from the most recent show call.
     */
    @Deprecated
    public static void showVideoAd(String hippoPlacementId) {
        showVideoAd(hippoPlacementId, ReportManager.HIPPO_ADSCENE);
    }

    /**
     * Same order as the other show methods: scene, analytics, report, then show only when the id
     * is registered.
     */
    public static void showVideoAd(String hippoPlacementId, String scene) {
        ReportManager.HIPPO_ADSCENE = scene;

        Map<String, String> params = new HashMap<>();
        params.put("adType", "reward");
        AnalyticsManager.sendCustomEvent(AnalyticsManager.COMMON_EVENT, "hp_sdk_ad_toshow", params);


        Console.logI(Console.TAG, "Simpleton " + "showVideoAd " + "hippoPlacementId:" + hippoPlacementId + ", " + (videos != null) + ", " + (videos != null && videos.get(hippoPlacementId) != null));
        Console.logI(Console.TAG, "Simpleton " + "upload toShowVideo hippoAdId" + hippoPlacementId);
        ReportManager.report(1, "hippo", "reward", hippoPlacementId, hippoPlacementId, "toShow", ReportManager.HIPPO_ADSCENE);
        if (videos != null && videos.get(hippoPlacementId) != null) {
            videos.get(hippoPlacementId).show();
        }
    }

    /**
     * Logs at info level through Console under Console.TAG, whatever the method name suggests.
     */
    public static void hippoSDKELog(String msg) {
        Console.logI(Console.TAG, msg);
    }

    /**
     * Passes the host's resume to UmengAnalticsImpl, with the same context it was given.
     */
    public static void onUmengResume(final Context context) {
        UmengAnalticsImpl.onUmengResume(context);
    }

    /**
     * Counterpart of onUmengResume, passing the pause to UmengAnalticsImpl.
     */
    public static void onUmengPause(final Context context) {
        UmengAnalticsImpl.onUmengPause(context);
    }

    /**
     * Sets the flag once, with no way to clear it here; banners that finished loading before this
     * call have already hidden themselves.
     */
    public static void setUnity3DProject() {
        isUnity3DProject = true;
    }
}
