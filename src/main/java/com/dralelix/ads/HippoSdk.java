/*
 * init stores the context in Core, fetches the settings on a worker thread and hands the answer to
 * applyConfig on the main thread. applyConfig checks the answer and applies the timing settings.
 * It then rebuilds the platform engines and the ad cache, stores the placement table, starts
 * analytics and tells the SdkListener. CanShowedAd uses getPlacement for a placement's entry list
 * and getAd for the one ad object per platform, type and id. Until an answer is applied,
 * sPlacements is null, so isInited is false and every placement lookup gives null.
 */
package com.dralelix.ads;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dralelix.Core;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.base.BaseAdEnginer;
import com.dralelix.ads.extra.AdsExtraConfig;
import com.dralelix.ads.network.ApiUrls;
import com.dralelix.ads.platform.admob.AdmobAdEnginer;
import com.dralelix.ads.platform.applovin.ApplovinEnginer;
import com.dralelix.ads.platform.facebook.FacebookAdEnginer;
import com.dralelix.ads.platform.ironsource.IronSourceEnginer;
import com.dralelix.ads.platform.local.LocalAdEnginer;
import com.dralelix.ads.platform.unity.UnityAdEnginer;
import com.dralelix.analytics.AnalyticsConfig;
import com.dralelix.analytics.AnalyticsLoader;
import com.dralelix.analytics.AnalyticsManager;
import com.dralelix.debug.Console;
import com.dralelix.report.MediationEventReporter;
import com.dralelix.thread.CoreThreadManager;
import com.dralelix.util.ClassUtil;
import com.dralelix.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the SDK: gets the app's settings from the server, starts the platforms they name and
 * hands out the platforms' ad objects.
 */
public class HippoSdk {
    /**
     * Hears the outcome of applyConfig; with none set, the outcome is dropped.
     */
    private static SdkListener sSdkListener;
    /**
     * Null until a settings answer is applied; after that the placements object, or an empty one
     * if the answer has none.
     */
    private static JSONObject sPlacements;
    /**
     * Keyed by the platform name as written in the settings.
     */
    private static final Map<String, BaseAdEnginer> sEnginers = new ConcurrentHashMap<>();
    /**
     * Keyed by platform, ad type and id joined with "|", e.g. platform "local", type "native", id
     * "n1" gives "local|native|n1".
     */
    private static final Map<String, AbsBaseAdRealize> sAds = new ConcurrentHashMap<>();

    public static void setSdkListener(SdkListener listener) {
        sSdkListener = listener;
    }

    /**
     * Asks the server for the app's settings on a worker thread and applies them on the main
     * thread.
     */
    public static void init(final Context context, final String appId, final String channelId, final String store) {
        // Stored before the worker starts; getAd later starts each ad with this context from Core.
        Core.setContext(context);
        CoreThreadManager.runOnThread(new Runnable() {
            @Override
            public void run() {
                JSONObject params = new JSONObject();
                try {
                    params.put("app_id", appId);
                    params.put("channel", channelId);
                    params.put("store", store);
                    params.put("package", context.getPackageName());
                } catch (JSONException e) {
                    // The error is only logged, and the request still goes out with whatever
                    // fields were put.
                    Console.logE(Console.TAG, "HippoSdk init params: " + e);
                }
                // The answer comes back as this call's return value on the worker thread, and may
                // be null or empty.
                final String result = HttpUtil.request(ApiUrls.getUrl("/api/sdk.ad.getConfig"), params);
                CoreThreadManager.runOnUiDelayedThread(new Runnable() {
                    @Override
                    public void run() {
                        // applyConfig runs on the main thread, where engines are started and
                        // listeners called.
                        applyConfig(context, channelId, result);
                    }
                }, 0);
            }
        });
    }

    private static void applyConfig(Context context, String channelId, String result) {
        JSONObject data;
        try {
            // A null or empty answer, a non-zero or missing code (default -1), or unreadable JSON
            // each end in onLoadFailed and return before the engines, ads and placements are
            // touched.
            if (TextUtils.isEmpty(result)) {
                notifyFailed("no answer from the server");
                return;
            }
            JSONObject answer = new JSONObject(result);
            // Example: {"code":0,"data":{...}} passes on; {"code":3,"msg":"busy"} gives
            // onLoadFailed("busy").
            if (answer.optInt("code", -1) != 0) {
                notifyFailed(answer.optString("msg"));
                return;
            }
            // getJSONObject throws when data is missing, which lands in the catch below.
            data = answer.getJSONObject("data");
        } catch (JSONException e) {
            notifyFailed("unreadable settings: " + e.getMessage());
            return;
        }

        JSONObject extra = data.optJSONObject("extra");
        if (extra != null) {
            AdsExtraConfig config = AdsExtraConfig.getInstance();
            // Each missing key keeps the singleton's current value as its default.
            config.timeout = extra.optInt("timeout", config.timeout);
            config.expired = extra.optInt("expired", config.expired);
            config.reLoadInterval = extra.optInt("reLoadInterval", config.reLoadInterval);
            config.reportInterval = extra.optInt("reportInterval", config.reportInterval);
        }

        // Both maps are cleared before the rebuild, so ad objects from an earlier init are dropped
        // and getAd makes new ones against the new engines.
        sEnginers.clear();
        sAds.clear();
        JSONObject platforms = data.optJSONObject("platforms");
        if (platforms != null) {
            Iterator<String> names = platforms.keys();
            while (names.hasNext()) {
                String name = names.next();
                // A platform is started only if ClassUtil.classExist accepts its name and
                // createEnginer knows it; any other is skipped without a message.
                BaseAdEnginer enginer = ClassUtil.classExist(name) ? createEnginer(name) : null;
                if (enginer != null) {
                    // Each engine gets its platform's settings value read as a string.
                    enginer.init(context, platforms.optString(name));
                    sEnginers.put(name, enginer);
                }
            }
        }
        // Stored after the engines are ready, so isInited turns true only once getAd can find
        // them.
        sPlacements = data.optJSONObject("placements");
        if (sPlacements == null) {
            sPlacements = new JSONObject();
        }

        // A missing analytics array passes null on; the cast requires getApplicationContext to
        // return an Application.
        AnalyticsLoader.load(readAnalytics(data.optJSONArray("analytics")),
                (Application) context.getApplicationContext(), context);
        AnalyticsManager.setChannel(channelId);
        MediationEventReporter.init(context, false);
        // Told last, after engines, placements and analytics are in place.
        if (sSdkListener != null) {
            sSdkListener.onLoadSuccess();
        }
    }

    private static void notifyFailed(String reason) {
        if (sSdkListener != null) {
            sSdkListener.onLoadFailed(reason);
        }
    }

    /**
     * Maps a platform name from the settings to a new engine; any other name gives null.
     */
    private static BaseAdEnginer createEnginer(String platform) {
        switch (platform) {
            case "GP":
                return new AdmobAdEnginer();
            case "FB":
                return new FacebookAdEnginer();
            case "applovin":
                return new ApplovinEnginer();
            case "ironsource":
                return new IronSourceEnginer();
            case "UT":
                return new UnityAdEnginer();
            case "local":
                return new LocalAdEnginer();
            default:
                return null;
        }
    }

    /**
     * Keeps one slot per element, so a non-object element gives a null entry and the list's
     * indexes line up with the array's.
     */
    private static List<AnalyticsConfig> readAnalytics(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<AnalyticsConfig> configs = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            AnalyticsConfig config = null;
            if (item != null) {
                config = new AnalyticsConfig();
                config.name = item.optString("name");
                config.id = item.optString("id");
                config.appSecret = item.optString("appSecret");
                // Missing string fields read as empty and a missing enabled reads as false.
                config.enabled = item.optBoolean("enabled");
            }
            configs.add(config);
        }
        return configs;
    }

    static boolean isInited() {
        return sPlacements != null;
    }

    /**
     * The placement's list of {"platform", "id"} entries, or null when unknown.
     */
    static JSONArray getPlacement(String placementId) {
        // Null before init, or when the id is absent or not an array.
        return sPlacements == null ? null : sPlacements.optJSONArray(placementId);
    }

    /**
     * The one ad object of a platform, ad type and ad id, made and started on first use; null when
     * the platform is not started or does not serve the ad type.
     */
    static AbsBaseAdRealize getAd(String platform, String adType, String adId) {
        String key = platform + "|" + adType + "|" + adId;
        AbsBaseAdRealize ad = sAds.get(key);
        if (ad == null) {
            BaseAdEnginer enginer = sEnginers.get(platform);
            // With no engine, or when create returns null, nothing is cached, so each later call
            // for the key tries again.
            ad = enginer == null ? null : enginer.create(adType);
            if (ad != null) {
                // Each new ad is started once, with Core's context, before it is cached.
                ad.init(Core.getContext(), adId);
                sAds.put(key, ad);
            }
        }
        return ad;
    }
}
