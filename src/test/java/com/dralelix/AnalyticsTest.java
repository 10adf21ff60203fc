package com.dralelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.dralelix.ads.simple.Simpleton;
import com.dralelix.analytics.FireAnalyticsImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/**
 * Job 10: the settings' analytics entries start Firebase and Umeng, which get the SDK's events;
 * Umeng hears the app's resume and pause.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends SdkTestSupport {

    @Test
    public void firebaseAndUmengStartAndGetTheSdksEvents() throws Exception {
        // An event sent before Firebase has started is dropped.
        new FireAnalyticsImpl().sendCustomEvent("early_event", new HashMap<String, String>());
        initSdk("app", withAnalytics(settings("'GP':'ca-app-pub-test'", ""),
                "{'name':'Fire','id':'','appSecret':'','enabled':true},"
                        + "{'name':'Umeng','id':'umeng-key','appSecret':'','enabled':true}"));
        SharedPreferences umeng = activity.getSharedPreferences("umeng_general_config", 0);
        assertEquals("umeng-key", umeng.getString("appkey", null));

        Simpleton.onUmengResume(activity);
        awaitUmeng(umeng, "session_start_time");
        Simpleton.isLoaded("checked_placement");
        long end = System.currentTimeMillis() + 10000;
        while (!firebaseLogged("hp_sdk_ad_check")) {
            assertTrue("Firebase never logged the event", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        assertFalse(firebaseLogged("early_event"));
        // Umeng writes how many events it kept when the session pauses.
        Simpleton.onUmengPause(activity);
        awaitUmeng(umeng, "session_end_time");
        awaitUmeng(umeng, "ekvc");
    }

    /** Waits until Umeng has written a non-zero number under the key. */
    private static void awaitUmeng(SharedPreferences umeng, String key) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!(umeng.getAll().get(key) instanceof Number) || ((Number) umeng.getAll().get(key)).longValue() == 0) {
            assertTrue("Umeng never wrote " + key, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private static boolean firebaseLogged(String event) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains(event);
    }
}
