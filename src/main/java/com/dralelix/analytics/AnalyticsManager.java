/*
 * Fans analytics calls out to each registered IAnalytics provider. init stores the context and the
 * provider list, then queues an app-version call. Each public send method wraps its work in a
 * Runnable handed to CoreThreadManager.addToAnalyticsTask. Inside run(), isBreak compares the
 * call's level with mLogLevel and mInstances is read, so both reflect the state when the task
 * runs. toShow, adShow, adClick, errorEvent and the key/value sendCustomEvent prefix their strings
 * with getVerCode before passing them on. getVerCode and getAppVersion are public, and
 * FireAnalyticsImpl also calls getVerCode.
 */
package com.dralelix.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralelix.Core;
import com.dralelix.ads.network.ReportManager;
import com.dralelix.debug.Console;
import com.dralelix.thread.CoreThreadManager;
import com.dralelix.util.AppUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

public class AnalyticsManager {
    /**
     * These levels are compared with mLogLevel in isBreak: the version, channel and ad-rate tasks
     * use MAX_VALUE, errorEvent uses ERROR_EVENT, and sendCustomEvent takes the caller's level.
     */
    public static final int ANALYICS_LEVEL_MAX_VALUE = 100;
    public static final int ANALYICS_LEVEL_MIN_VALUE = -100;
    public static final int DEBUG_EVENT = 1;
    public static final int COMMON_EVENT = 2;
    public static final int ERROR_EVENT = 3;

    /**
     * Replaced on every init; getVerCode receives it inside queued tasks, though the branch
     * selected by ANALYTICS_VER_CODE does not read it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    /**
     * Stays null until an init call passes a non-null list; while it is null, every queued task
     * skips its provider loop.
     */
    private static List<IAnalytics> mInstances;
    /**
     * The threshold used by isBreak; no method in this class assigns it, so it stays 0 and a task
     * runs only when its level is 1 or more.
     */
    private static int mLogLevel = 0;

    /*****
     * event begin
     ******/
    public final static String EVENT_CLICKAD="chestnut_clickad";
    public final static String EVENT_SHOWAD="chestnut_showad";
    public final static String EVENT_INSTALL="chestnut_install";
    public final static String EVENT_JUMP ="chestnut_jump";
    public final static String EVENT_DAILYLIFE="chestnut_dailylife";
    public final static String EVENT_LOADSTART="chestnut_loadstart";
    public final static String EVENT_LOADSUCCESS="chestnut_loadsuccess";
    public final static String EVENT_CLOSEAD="chestnut_closead";
    public final static String EVENT_OTHERS="chestnut_others";
    public final static String EVENT_TOSHOW="chestnut_toshow";
    public final static String EVENT_UNKOWN_ERROR="unkown_error";
    public final static String EVENT_IMPORT="chestnut_import";
    public final static String EVENT_HP_SDK_INIT="hp_sdk_int";
    public final static String EVENT_HP_SDK_AD_CHECK="hp_sdk_ad_check";
    public final static String EVENT_HP_SDK_AD_TOSHOW="hp_sdk_ad_toshow";
    public final static String EVENT_HP_SDK_AD_TOLOAD="hp_sdk_ad_toload";
    public final static String EVENT_HP_SDK_AD_LOAD="hp_sdk_ad_load";
    public final static String EVENT_HP_SDK_AD_SHOW="hp_sdk_ad_show";
    public final static String EVENT_HP_SDK_AD_PLATFORM_LOAD="hp_sdk_ad_platform_load";
    public final static String EVENT_HP_SDK_AD_CLICKED="hp_sdk_ad_clicked";
    public final static String EVENT_HP_SDK_AD_REPORT="hp_sdk_ad_report";
    public final static String EVENT_HP_SDK_CONFIG_REQUEST_START="hp_sdk_config_request_start";
    public final static String EVENT_HP_SDK_AD_PLATFORM_INIT="hp_sdk_ad_platform_init";
    public final static String EVENT_HP_SDK_AD_RETRY_TOLOAD="hp_sdk_ad_retry_toload";
    public final static String EVENT_HP_SDK_CONFIG_REQUEST_RESULT="hp_sdk_config_request_result";
    public final static String EVENT_HP_SDK_AD_CLOSED="hp_sdk_ad_closed";

    /*****
     * event end
     ******/

    public static void init(Context context, List<IAnalytics> analytics) {
        // The context is overwritten on every call, while the check below keeps the first non-null
        // list, so a second init with another list keeps the old providers but still queues
        // another app-version call.
        mContext = context;
        if (mInstances == null) {
            mInstances = analytics;
        }

        // The version string is computed now, on the caller's thread, and reaches the providers
        // only when the queued task runs.
        setAppVersion(AppUtil.getAppVersion(context));
    }

    /**
     * appVer is passed through without the getVerCode prefix that the ad-rate methods add;
     * FireAnalyticsImpl turns it into a BASE_INFO event.
     */
    private static void setAppVersion(final String appVer) {
        CoreThreadManager.addToAnalyticsTask(new Runnable() {
            @Override
            public void run() {
                // The top level, 100, passes unless mLogLevel is raised to 100 or more.
                if (isBreak(ANALYICS_LEVEL_MAX_VALUE)) {
                    return;
                }

                if (mInstances != null) {
                    for (IAnalytics analytics : mInstances) {
                        analytics.setAppVersion(appVer);
                    }
                }
            }
        });
    }

    /**
     * Same gate and fan-out as setAppVersion, with the channel string also sent unprefixed.
     */
    public static void setChannel(final String channel) {
        CoreThreadManager.addToAnalyticsTask(new Runnable() {
            @Override
            public void run() {
                if (isBreak(ANALYICS_LEVEL_MAX_VALUE)) {
                    return;
                }

                if (mInstances != null) {
                    for (IAnalytics analytics : mInstances) {
                        analytics.setChannel(channel);
                    }
                }
            }
        });
    }

    public static void sendCustomEvent(final int level, final String event, final Map<String, String> map) {

        // This runs on the caller's thread before queueing and is not gated by isBreak, so the
        // ReportManager report goes out even when the level drops the provider calls.
        ReportManager.reportByGoogleAdId(3, event, map);

        CoreThreadManager.addToAnalyticsTask(new Runnable() {
            @Override
            public void run() {
                // With mLogLevel at 0, level 2 (COMMON_EVENT) passes, while level 0 or -100 is
                // dropped.
                if (isBreak(level)) {
                    return;
                }

                if (mInstances != null) {
                    for (IAnalytics analytics : mInstances) {
                        analytics.sendCustomEvent(event, map);
                    }
                }
            }
        });
    }

    /**
     * Unlike the map form, this one skips ReportManager and prefixes all three strings with the
     * getVerCode result.
     */
    public static void sendCustomEvent(final int level, final String event, final String key, final String value) {

        CoreThreadManager.addToAnalyticsTask(new Runnable() {
            @Override
            public void run() {
                if (isBreak(level)) {
                    return;
                }

                if (mInstances != null) {

                    for (IAnalytics analytics : mInstances) {
                        // ver is recomputed and the console line logged once per provider; ver has
                        // the same value on every pass because ANALYTICS_VER_CODE is a constant.
                        String ver = getVerCode(mContext);

                        Console.console(1000,"event:"+event+"key:"+key+"value"+value);

                        // With getVerCode returning "2203_2.2.3", event "open", key "k" and value
                        // "v" arrive as "2203_2.2.3_open", "2203_2.2.3_k" and "2203_2.2.3_v".
                        analytics.sendCustomEvent(ver + "_" + event, ver + "_" + key, ver + "_" + value);
                    }
                }
            }
        });
    }

    //广告拉取率
    public static void toShow(final String platform, final String event, final String type) {
        // The prefix is computed once per task; FireAnalyticsImpl then appends its own version
        // suffix on top of these already-prefixed strings.
        CoreThreadManager.addToAnalyticsTask(new Runnable() {
            @Override
            public void run() {
                if (isBreak(ANALYICS_LEVEL_MAX_VALUE)) {
                    return;
                }

                if (mInstances != null) {
                    String ver = getVerCode(mContext);

                    for (IAnalytics analytics : mInstances) {
                        analytics.toShow(ver + "_" + platform, ver + "_" + event, ver + "_" + type);
                    }
                }
            }
        });
    }

    //广告显示率
    public static void adShow(final String platform, final String event, final String type) {
        // Same gate and prefixing as toShow; providers also receive the prefixed type string.
        CoreThreadManager.addToAnalyticsTask(new Runnable() {
            @Override
            public void run() {
                if (isBreak(ANALYICS_LEVEL_MAX_VALUE)) {
                    return;
                }

                if (mInstances != null) {
                    String ver = getVerCode(mContext);
                    for (IAnalytics analytics : mInstances) {
                        analytics.adShow(ver + "_" + platform, ver + "_" + event, ver + "_" + type);
                    }
                }
            }
        });
    }

    //广告点击率
    public static void adClick(final String platform, final String event, final String type) {
        CoreThreadManager.addToAnalyticsTask(new Runnable() {
            @Override
            public void run() {
                if (isBreak(ANALYICS_LEVEL_MAX_VALUE)) {
                    return;
                }

                if (mInstances != null) {
                    String ver = getVerCode(mContext);
                    for (IAnalytics analytics : mInstances) {
                        analytics.adClick(ver + "_" + platform, ver + "_" + event, ver + "_" + type);
                    }
                }
            }
        });
    }

    //发送错误事件
    public static void errorEvent(final String event, final String key, final Throwable e) {
        CoreThreadManager.addToAnalyticsTask(new Runnable() {
            @Override
            public void run() {
                // Level 3 passes as long as mLogLevel stays below 3.
                if (isBreak(ERROR_EVENT)) {
                    return;
                }

                if (mInstances != null) {
                    // The trace text is built only when providers exist; it holds e's trace
                    // followed by each cause's trace in chain order and becomes the prefixed
                    // value.
                    StringWriter writer = new StringWriter();
                    PrintWriter pw = new PrintWriter(writer);
                    e.printStackTrace(pw);
                    Throwable throwable = e.getCause();
                    while (throwable != null) {
                        throwable.printStackTrace(pw);
                        throwable = throwable.getCause();
                    }
                    pw.flush();
                    pw.close();
                    String ver = getVerCode(mContext);
                    for (IAnalytics analytics : mInstances) {
                        analytics.sendCustomEvent(ver + "_" + event, ver + "_" + key, ver + "_" + writer.toString());
                    }
                    // Logged once after the loop, with the same prefixed strings the providers
                    // received.
                    Console.console(1, ver + "_" + event, ver + "_" + key, ver + "_" + writer.toString());
                }
            }
        });
    }

    private static final int ANALYTICS_VER_NULL = 0;// Analytics 变量置为null
    private static final int ANALYTICS_VER_APP = 1; // Application versioncode作为后缀
    private static final int ANALYTICS_VER_SDK = 2;//sdk versioncode作为后缀
    private static final int ANALYTICS_VER_APP_SDK = 3;//Application versioncode+sdk versioncode作为后缀
    /**
     * Selects the getVerCode branch; with SDK chosen, the prefix is the fixed string in that case.
     */
    private static final int ANALYTICS_VER_CODE =ANALYTICS_VER_SDK;

    /**
     * Callers in this class put "_" after the result, so the NULL or default branch yields a
     * leading underscore, such as "_open".
     */
    public static String getVerCode(Context context) {
        String verName = "";
        switch (ANALYTICS_VER_CODE) {
            case ANALYTICS_VER_APP:
                verName = getAppVersion(context);
                break;
            case ANALYTICS_VER_SDK:
                // sdk version code and name
                verName = "2203_2.2.3";
                break;
            case ANALYTICS_VER_APP_SDK:
                verName = getAppVersion(context) + "_2203_2.2.3";
                break;
            case ANALYTICS_VER_NULL:
            default:
                verName = "";
                break;
        }
        return verName;
    }

    public static String getAppVersion(Context context) {
        String appVer = "";
        try {
            PackageManager pm = context.getPackageManager();
            // The package looked up is Core.getContext()'s when that is non-null, else context's
            // own; context supplies only the PackageManager.
            PackageInfo packageInfo = Core.getContext() != null ? pm.getPackageInfo(Core.getContext().getPackageName(), 0) : pm.getPackageInfo(context.getPackageName(), 0);
            appVer = "" + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Stays "" when the package is not found, because the catch leaves appVer unchanged.
        return appVer;
    }

    /**
     * A task runs only when its level is strictly above mLogLevel; an equal value is dropped, for
     * example level 0 with mLogLevel 0.
     */
    private static boolean isBreak(int level) {
        if (level <= mLogLevel) {
            return true;
        }
        return false;
    }
}
