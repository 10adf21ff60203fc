/*
 * Drives the SDK through Simpleton against a local server and checks what reaches it: mediation
 * events through server.getResults, analytics events through server.getAlphaData, and log lines
 * through Robolectric's ShadowLog. Each test starts the server and SDK with initSdk, then runs the
 * main looper with await or awaitUpload until a listener line or a matching upload appears. The
 * reporter's timer is stood in for by running its flushTask directly. Uploads are made to fail by
 * pointing ApiUrls at an unreachable path and later restoring the base URL, so stored events can
 * be seen going out.
 */
package com.dralelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;

import com.dralelix.ads.network.ApiUrls;
import com.dralelix.ads.simple.Simpleton;
import com.dralelix.report.GoogleAdIdReporter;
import com.dralelix.report.MediationEventReporter;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * Jobs 8, 9 and 11: mediation events reach uploadResult, analytics events reach uploadAlphaData
 * once the app allows it, and the debug log; then the stored-events rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest extends SdkTestSupport {
    /**
     * One interstitial placement, inter_r, served by GP under id gp-inter-r, written with ' for "
     * as settings expects.
     */
    private static final String PLACEMENT = "'inter_r':[{'platform':'GP','id':'gp-inter-r'}]";

    /**
     * settings always writes reportInterval 0, so the replace swaps in the wanted interval. With 5
     * the reporter keeps events for its flush instead of sending each one at once.
     */
    private void initWithReportInterval(int minutes) throws Exception {
        initSdk("app", settings("'GP':'ca-app-pub-test'", PLACEMENT)
                .replace("\"reportInterval\":0", "\"reportInterval\":" + minutes));
    }

    /**
     * One full interstitial round: load, show under scene level_end, tap the ad text and then
     * Close, and wait for the close callback. The events this causes are the ones
     * awaitRoundUploads looks for.
     */
    private void interstitialRound() throws Exception {
        Simpleton.initInterstitialAd("inter_r");
        await("loaded interest inter_r");
        Simpleton.showInterstitialAd("inter_r", "level_end");
        clickThenClose("gp-inter-r");
        await("closed interest inter_r");
    }

    private void awaitRoundUploads() throws Exception {
        // Each awaitUpload waits for one upload holding all its fragments. This first one is the
        // placement's own toShow event under platform hippo; the rest are GP's events tagged with
        // hippo_ad_id inter_r.
        awaitUpload("\"platform\":\"hippo\"", "\"ad_id\":\"inter_r\"", "\"type\":\"toShow\"", "\"ad_scene\":\"level_end\"");
        awaitUpload("\"platform\":\"GP\"", "\"ad_type\":\"interest\"", "\"ad_id\":\"gp-inter-r\"",
                "\"hippo_ad_id\":\"inter_r\"", "\"type\":\"loaded\"");
        // show, click and click2 each carry the scene, while the loaded and closed events checked
        // around them are matched without it.
        for (String event : new String[]{"show", "click", "click2"}) {
            awaitUpload("\"platform\":\"GP\"", "\"ad_id\":\"gp-inter-r\"", "\"hippo_ad_id\":\"inter_r\"",
                    "\"type\":\"" + event + "\"", "\"ad_scene\":\"level_end\"");
        }
        awaitUpload("\"platform\":\"GP\"", "\"hippo_ad_id\":\"inter_r\"", "\"type\":\"closed\"");
    }

    @Test
    public void eachMediationEventReachesTheServerAtOnceWithReportInterval0() throws Exception {
        initWithReportInterval(0);
        interstitialRound();
        awaitRoundUploads();
    }

    @Test
    public void analyticsEventsReachUploadAlphaDataOnlyWhileTheAppAllowsIt() throws Exception {
        initWithReportInterval(0);
        Simpleton.isLoaded("before_enable");
        GoogleAdIdReporter.enable(true);
        Simpleton.isLoaded("while_enabled");
        awaitAlphaData("hp_sdk_ad_check");
        GoogleAdIdReporter.enable(false);
        // The count is taken after disabling, and the half-second sleep gives a late upload time
        // to land, so an equal count shows the after_disable check sent nothing.
        int count = server.getAlphaData().size();
        Simpleton.isLoaded("after_disable");
        Thread.sleep(500);
        assertEquals(count, server.getAlphaData().size());
        assertFalse(server.getAlphaData().toString().contains("hp_sdk_int"));
    }

    @Test
    public void logModeTurnsTheLogOn() throws Exception {
        // Before logMode nothing may reach the hippo_sdk tag, not even the upload line that
        // showInterstitialAd writes.
        Simpleton.hippoSDKELog("before log mode");
        Simpleton.showInterstitialAd("log_placement", "menu");
        assertTrue(ShadowLog.getLogsForTag("hippo_sdk").isEmpty());

        Simpleton.logMode();
        Simpleton.hippoSDKELog("after log mode");
        Simpleton.showInterstitialAd("log_placement", "menu");
        String logs = ShadowLog.getLogsForTag("hippo_sdk").toString();
        assertTrue(logs.contains("after log mode"));
        // Even for a placement the settings never name, the toShow upload is logged once log mode
        // is on.
        assertTrue(logs.contains("upload toShowInterstitial hippoAdIdlog_placement"));
    }

    @Test
    public void storedEventsWaitGoTogetherOnTheNextFlushAndAreStoredAgainWhenAnUploadFails() throws Exception {
        // With reportInterval 5 the round's events wait, and the half-second sleep shows none were
        // sent on their own.
        initWithReportInterval(5);
        interstitialRound();
        Thread.sleep(500);
        assertTrue(server.getResults().isEmpty());

        String serverUrl = server.getBaseUrl();
        // Pointing at an unreachable path makes this flush fail. The events must be kept and then
        // go out together on the next flush, once the base URL is back.
        ApiUrls.setServerUrl(serverUrl + "/unreachable");
        flush();
        assertTrue(server.getResults().isEmpty());

        ApiUrls.setServerUrl(serverUrl);
        flush();
        awaitRoundUploads();
    }

    @Test
    public void anEventWhoseUploadFailedGoesWithTheNextOne() throws Exception {
        initWithReportInterval(0);
        String serverUrl = server.getBaseUrl();
        // With reportInterval 0 the first event's upload fails at once. The second event, sent
        // after the URL is restored, must carry the first one with it.
        ApiUrls.setServerUrl(serverUrl + "/unreachable");
        Simpleton.showInterstitialAd("first_placement", "menu");
        Thread.sleep(500);
        ApiUrls.setServerUrl(serverUrl);
        Simpleton.showInterstitialAd("second_placement", "menu");
        awaitUpload("second_placement");
        awaitUpload("first_placement");
    }

    @Test
    public void aDisabledAnalyticsEntryIsSkippedAndTheNextOneStarts() throws Exception {
        // Fire is disabled and has an empty id, so it is skipped: nothing is logged under
        // FirebaseAnalytics, and Umeng's key is written to its preferences.
        initSdk("app", withAnalytics(settings("'GP':'ca-app-pub-test'", ""),
                "{'name':'Fire','id':'','appSecret':'','enabled':false},"
                        + "{'name':'Umeng','id':'umeng-key','appSecret':'','enabled':true}"));
        Simpleton.isLoaded("checked_placement");
        Thread.sleep(500);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        assertEquals("umeng-key", activity.getSharedPreferences("umeng_general_config", 0).getString("appkey", null));
    }

    @Test
    public void aBannerClickedAfterAnInterstitialShowsIsReportedUnderTheBannersPlacement() throws Exception {
        initSdk("app", settings("'GP':'ca-app-pub-test'", PLACEMENT + ",'banner_r':[{'platform':'GP','id':'gp-banner-r'}]"));
        Simpleton.initBannerAd("banner_r");
        await("loaded banner banner_r");
        Simpleton.initInterstitialAd("inter_r");
        await("loaded interest inter_r");
        Simpleton.showInterstitialAd("inter_r", "level_end");
        await("shown interest inter_r");
        ((View) findText(activity.getWindow().getDecorView(), "AdMob banner").getParent()).performClick();
        awaitUpload("\"ad_type\":\"banner\"", "\"type\":\"click\"", "\"hippo_ad_id\":\"banner_r\"");
    }

    @Test
    public void aUnityLoadErrorCarriesUnitysOwnErrorCode() throws Exception {
        // The UT placement has an empty id, so the load errs with INVALID_ARGUMENT, and the
        // analytics error code is that enum's ordinal.
        initSdk("app", settings("'UT':'game-1'", "'inter_ut':[{'platform':'UT','id':''}]"));
        GoogleAdIdReporter.enable(true);
        try {
            Simpleton.initInterstitialAd("inter_ut");
            await("error interest INVALID_ARGUMENT");
            awaitAlphaData("UT,errorcode:" + UnityAds.UnityAdsError.INVALID_ARGUMENT.ordinal() + ",");
        } finally {
            // Disabled in finally, so analytics is off again even when an await fails.
            GoogleAdIdReporter.enable(false);
        }
    }

    /** Runs the reporter's periodic flush now, as its timer would. */
    private static void flush() throws Exception {
        // flushTask is a static field, read with get(null), that holds the Runnable the reporter's
        // timer runs. Running it here flushes without waiting out the interval.
        Field task = MediationEventReporter.class.getDeclaredField("flushTask");
        task.setAccessible(true);
        ((Runnable) task.get(null)).run();
    }

    private void awaitAlphaData(String fragment) throws InterruptedException {
        // Polls every 10 ms for up to ten seconds, then fails naming the fragment. Unlike
        // awaitUpload, it does not run the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (!server.getAlphaData().toString().contains(fragment)) {
            assertTrue("no alpha data holds " + fragment, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
