/*
 * Turns a list of analytics configs into initialized provider objects and hands them to
 * AnalyticsManager. load calls createAnalytics, which walks the configs in order and skips null or
 * disabled ones. For a "Fire" or "Umeng" name that also passes ClassUtil.classExist, it creates
 * the provider, calls its init with the app, context, id and appSecret, and collects it. The
 * resulting list goes to AnalyticsManager.init, which keeps it only while no list is stored yet;
 * when there are no configs, null goes there instead.
 */
package com.dralelix.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dralelix.debug.Console;
import com.dralelix.util.ClassUtil;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsLoader {

    /**
     * Null or empty configs make createAnalytics return null, which leaves AnalyticsManager's list
     * unset, so a later load can still supply one.
     */
    public static void load(List<AnalyticsConfig> configs, Application app,Context context) {
        List<IAnalytics> analytics = createAnalytics(configs, app, context);
        AnalyticsManager.init(app,analytics);
    }

    private static List<IAnalytics> createAnalytics(List<AnalyticsConfig> configs, Application app,Context context) {
        if (configs == null || configs.size() == 0) {
            Console.logE(Console.TAG, "Analytics Configs is null");
            return null;
        }

        List<IAnalytics> instances = new ArrayList<IAnalytics>();

        AnalyticsConfig config = null;
        for (int i = 0; i < configs.size(); i++) {
            config = configs.get(i);
            if (config == null || !config.enabled) {
                String id = config == null ? "" : config.name;
                Log.e(Console.TAG,"AnalyticsLoader createAnalytics warning:" + id + " mConfig is null or enable is false");
                // a missing or disabled config is skipped
                continue;
            }

            // Names match case-insensitively, and the first branch whose name and class check both
            // pass decides the entry; a name that matches no branch adds nothing and logs nothing.
            if ("GA".equalsIgnoreCase(config.name) && ClassUtil.classExist("GA")) {
            } else if ("Ali".equalsIgnoreCase(config.name) && ClassUtil.classExist("Ali")) {
            } else if ("Fire".equalsIgnoreCase(config.name) && ClassUtil.classExist("Fire")) {
                FireAnalyticsImpl impl = new FireAnalyticsImpl();
                impl.init(app,context, config.id, config.appSecret);
                instances.add(impl);
            } else if ("Flurry".equalsIgnoreCase(config.name)&& ClassUtil.classExist("Flurry")) {
            } else if ("Umeng".equalsIgnoreCase(config.name)&& ClassUtil.classExist("Umeng")) {
                UmengAnalticsImpl impl = new UmengAnalticsImpl();
                impl.init(app,context,config.id,config.appSecret);
                instances.add(impl);
            }else if("Leech".equalsIgnoreCase(config.name)){
            }
        }
        // May be empty when no config is enabled. That empty list still becomes AnalyticsManager's
        // permanent list.
        return instances;
    }
}
