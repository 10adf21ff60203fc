/*
 * init must run first with a non-null context: it keeps that context in a static field, which
 * every later event call passes to MobclickAgent, and starts Umeng with the entry's id. Version
 * and channel go out as BASE_INFO events with one key each. The ad steps become events whose name
 * holds the step and the ad type and whose value joins event and platform. The static resume and
 * pause hooks mark Umeng's session.
 */
package com.dralelix.analytics;

import android.app.Application;
import android.content.Context;

import com.dralelix.debug.Console;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng-backed IAnalytics: the entry's id is Umeng's app key, and each event becomes an onEvent.
 */
public class UmengAnalticsImpl implements IAnalytics {
    private static Context mContext;

    @Override
    public void init(Application app, Context context, String id, String appSecret) {
        // A null context leaves Umeng unstarted and the stored context as it was.
        if (context == null) {
            Console.logE(Console.TAG, "UmengAnalticsImpl init context is null");
            return;
        }
        mContext = context;
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, id, null));
    }

    @Override
    public void setAppVersion(String appVer) {
        sendCustomEvent("BASE_INFO", "ver", appVer);
    }

    @Override
    public void setChannel(String channel) {
        sendCustomEvent("BASE_INFO", "Channel", channel);
    }

    @Override
    public void sendCustomEvent(String event, Map<String, String> map) {
        // Copies the map, so the caller's map is never changed; this overload adds the SDK version
        // to each event it sends.
        Map<String, String> params = map == null ? new HashMap<String, String>() : new HashMap<>(map);
        params.put("sdk_version", AnalyticsManager.getVerCode(mContext));
        MobclickAgent.onEvent(mContext, event, params);
    }

    @Override
    public void sendCustomEvent(String event, String k, String v) {
        Map<String, String> params = new HashMap<>();
        params.put(k, v);
        MobclickAgent.onEvent(mContext, event, params);
    }

    @Override
    public void toShow(String platform, String event, String type) {
        // type is not used: platform GP and event menu log ad_toshow with the value menu_GP.
        MobclickAgent.onEvent(mContext, "ad_toshow", event + "_" + platform);
    }

    @Override
    public void adShow(String platform, String event, String type) {
        // Type banner, event menu and platform GP give the event ad_showed_banner with the value
        // menu_GP.
        MobclickAgent.onEvent(mContext, "ad_showed_" + type, event + "_" + platform);
    }

    @Override
    public void adClick(String platform, String event, String type) {
        MobclickAgent.onEvent(mContext, "ad_click_" + type, event + "_" + platform);
    }

    public static void onUmengResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onUmengPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
