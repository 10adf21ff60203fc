/*
 * Sends analytics calls to Firebase Analytics through one FirebaseAnalytics instance shared by
 * every object of the class. init stores the context and creates that instance once, with
 * collection enabled. Each send method first calls checkInit and does nothing if the instance is
 * still null. The map form copies the entries into a Bundle plus sdk_version, while the other
 * forms log SELECT_CONTENT with their strings in CONTENT_TYPE, ITEM_ID and ITEM_NAME.
 */
package com.dralelix.analytics;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dralelix.Core;
import com.dralelix.debug.Console;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FireAnalyticsImpl implements IAnalytics{
    /**
     * Static, so a second FireAnalyticsImpl reuses the instance created by the first.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static final int ANALYTICS_VER_NULL = 0;// Analytics 变量置为null
    private static final int ANALYTICS_VER_APP = 1; // Application versioncode作为后缀
    private static final int ANALYTICS_VER_SDK = 2;//sdk versioncode作为后缀
    private static final int ANALYTICS_VER_APP_SDK = 3;//Application versioncode+sdk versioncode作为后缀
    /**
     * This class's own suffix choice, separate from AnalyticsManager's; APP_SDK makes getVerCode
     * return the package versionCode followed by "_2203".
     */
    private static final int ANALYTICS_VER_CODE =ANALYTICS_VER_APP_SDK;

    private static Context mContext;

    /**
     * A null context returns before mContext is touched, so an earlier context stays; a non-null
     * one replaces mContext even when the instance already exists.
     */
    @Override
    public void init(Application app,Context context, String id, String appSecret) {
        if(context == null){
            Console.logE(Console.TAG, "FireAnalyticsImpl init context is null");
            return;
        }

        mContext = context;

        if (mFirebaseAnalytics != null) {
            return;
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    private  String getVerCode(Context context) {
        String verName = "";
        switch (ANALYTICS_VER_CODE) {
            case ANALYTICS_VER_APP:
                verName = getAppVersion(context);
                break;
            case ANALYTICS_VER_SDK:
                verName = "2203";
                break;
            case ANALYTICS_VER_APP_SDK:
                verName = getAppVersion(context) + "_2203";
                break;
            case ANALYTICS_VER_NULL:
            default:
                verName = "";
                break;
        }
        return verName;
    }

    private String getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        String appVer = "";
        try {
            packageInfo = Core.getContext() != null ? pm.getPackageInfo(Core.getContext().getPackageName(), 0) : pm.getPackageInfo(context.getPackageName(), 0);
            appVer = "" + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVer;
    }

    @Override
    public void setAppVersion(String appVer) {
        // AnalyticsManager passes appVer unprefixed, so Firebase gets CONTENT_TYPE "BASE_INFO",
        // ITEM_ID "ver" and ITEM_NAME the version.
        sendCustomEvent("BASE_INFO", "ver", appVer);
    }

    @Override
    public void setChannel(String channel) {
        sendCustomEvent("BASE_INFO","Channel", channel);
    }

    @Override
    public void sendCustomEvent(String event, Map<String, String> map) {
        checkInit();
        if (mFirebaseAnalytics == null) {
            return;
        }

        // Uses AnalyticsManager's version string, not the local getVerCode, so sdk_version matches
        // the prefix used elsewhere.
        String ver = AnalyticsManager.getVerCode(mContext);

        Console.logI(Console.TAG, "FireAnalyticsImpl sendCustomEvent(map) et:"+event +", sdk_version："+ver+", map!=null?:"+(map != null));

        Bundle params = new Bundle();

        if (map != null) {
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            Iterator<Map.Entry<String, String>> it = entrySet.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                params.putString(entry.getKey(),entry.getValue());
            }
        }

        // Added after the map entries, so a map key named sdk_version is overwritten.
        params.putString("sdk_version",ver);
        mFirebaseAnalytics.logEvent(event,params);
    }

    @Override
    public void sendCustomEvent(String event, String k, String v) {
        checkInit();

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, k);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, v);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }

    @Override
    public void toShow(String platform, String event, String type) {
        checkInit();

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            // Example: AnalyticsManager.toShow("p","e","t") arrives as "2203_2.2.3_p",
            // "2203_2.2.3_e" and "2203_2.2.3_t", giving content type "2203_2.2.3_e_2203_2.2.3_p_"
            // plus versionCode plus "_2203".
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event+"_"+platform+"_"+getVerCode(mContext));
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ad_toshow");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }

    @Override
    public void adShow(String platform, String event, String type) {
        checkInit();

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event+"_"+platform+"_"+getVerCode(mContext));
            // The item id carries the already-prefixed type, for example "ad_showed_2203_2.2.3_t".
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ad_showed_" + type);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }

    @Override
    public void adClick(String platform, String event, String type) {
        checkInit();

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event+"_"+platform+"_"+getVerCode(mContext));
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ad_click_" + type);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }

    /**
     * Acts only when a context is stored but the instance is missing; it passes null for app, id
     * and appSecret, none of which init reads.
     */
    private void checkInit() {
        if (mFirebaseAnalytics == null && mContext != null) {
            init(null, mContext, null, null);
        }
    }
}
