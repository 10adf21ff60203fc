/*
 * Maps short platform keys to a class that each SDK ships and reports whether that class can be
 * loaded. The map is built lazily on the first classExist call.
 */
package com.dralelix.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * 检测项目中是否集成了对应类型的平台
 */
public class ClassUtil {

    private static Map<String, String> mClassMessage;

    /**
     * Keys are stored lowercased and lookups lowercase the argument, so "GP", "gp" and "Gp" all
     * find the same entry.
     */
    private static void init() {
        if (mClassMessage == null) {
            mClassMessage = new ConcurrentHashMap<>();
            mClassMessage.put("UT".toLowerCase(), "com.unity3d.ads.UnityAds");
            mClassMessage.put("GP".toLowerCase(), "com.google.android.gms.ads.MobileAds");
            mClassMessage.put("FB".toLowerCase(), "com.facebook.ads.AdSettings");
            mClassMessage.put("GA".toLowerCase(), "com.google.android.gms.analytics.GoogleAnalytics");
            mClassMessage.put("Fire".toLowerCase(), "com.google.firebase.analytics.FirebaseAnalytics");
            mClassMessage.put("Ali".toLowerCase(), "com.alibaba.sdk.android.man.MANService");
            mClassMessage.put("Umeng".toLowerCase(), "com.umeng.analytics.MobclickAgent");
            mClassMessage.put("Flurry".toLowerCase(), "com.flurry.android.FlurryAgent");
            mClassMessage.put("Leech".toLowerCase(), "com.android.leech.main.analytics.AgentMain");
            mClassMessage.put("applovin".toLowerCase(), "com.applovin.sdk.AppLovinSdk");
            mClassMessage.put("ironsource".toLowerCase(), "com.ironsource.mediationsdk.IronSource");
        }
    }

    //判断是否集成了对应的类，未登记的类型视为存在
    public static boolean classExist(String type) {
        init();
        // type must be non-null because it is lowercased before the lookup.
        final String classPath = mClassMessage.get(type.toLowerCase());
        try {
            if (classPath != null) {
                // Class.forName also initializes the class when it is found.
                Class.forName(classPath);
            }
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException yields false. Other loading errors propagate to the
            // caller.
            return false;
        }
        return true;
    }

}
