package com.dralelix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralelix.ads.HippoSDKInitListener;
import com.dralelix.ads.network.ApiUrls;
import com.dralelix.ads.simple.Simpleton;
import com.dralelix.ads.simple.SimpletonListener;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.SdkServer;

/**
 * Starts the server stand-in with the settings a test gives, an Activity and the SDK through
 * Simpleton, and records what the app's listeners hear, one line per callback.
 */
public abstract class SdkTestSupport {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    protected SdkServer server;
    protected Activity activity;
    protected final List<String> heard = new CopyOnWriteArrayList<>();

    private final SimpletonListener recorder = new SimpletonListener() {
        @Override
        public void onAdLoadSucceed(String adType, String id) {
            heard.add("loaded " + adType + " " + id);
        }

        @Override
        public void onAdLoadError(String adType, String error) {
            heard.add("error " + adType + " " + error);
        }

        @Override
        public void onAdShown(String adType, String id) {
            heard.add("shown " + adType + " " + id);
        }

        @Override
        public void onAdClicked(String adType, String id) {
            heard.add("clicked " + adType + " " + id);
        }

        @Override
        public void onAdClosed(String adType, String id) {
            heard.add("closed " + adType + " " + id);
        }

        @Override
        public void onVideoCompleteRewarded(String id) {
            heard.add("rewarded " + id);
        }
    };

    /** Records how Simpleton.init ended. */
    protected final HippoSDKInitListener initRecorder = new HippoSDKInitListener() {
        @Override
        public void onInitSuccess() {
            heard.add("init ok");
        }

        @Override
        public void onInitFailed(String reason) {
            heard.add("init failed " + reason);
        }
    };

    /** Settings with the given platforms and placements, written with ' for ". */
    protected static String settings(String platforms, String placements) {
        return ("{'extra':{'timeout':30,'expired':60,'reLoadInterval':30,'reportInterval':0},"
                + "'platforms':{" + platforms + "},'placements':{" + placements + "}}").replace('\'', '"');
    }

    /** The settings with an "analytics" list, written with ' for ". */
    protected static String withAnalytics(String settings, String analytics) {
        return settings.substring(0, settings.length() - 1) + (",'analytics':[" + analytics + "]}").replace('\'', '"');
    }

    /** Starts the server with {"apps": {appId: settings}} and the placeholder video beside it. */
    protected void startServer(String appId, String settings) throws Exception {
        File dir = tmp.newFolder();
        Files.copy(new File("stubs/server/placeholder.mp4").toPath(), new File(dir, "placeholder.mp4").toPath());
        File data = new File(dir, "apps.json");
        Files.write(data.toPath(), ("{\"apps\":{\"" + appId + "\":" + settings + "}}").getBytes(StandardCharsets.UTF_8));
        server = new SdkServer(0, data);
        server.start();
        ApiUrls.setServerUrl(server.getBaseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Simpleton.setSimpletonListener(recorder);
    }

    /** Starts the SDK for the app and waits until its init has succeeded. */
    protected void initSdk(String appId, String settings) throws Exception {
        startServer(appId, settings);
        Simpleton.init(activity, appId, "test-channel", initRecorder);
        await("init ok");
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the line has been heard, or fails after ten seconds. */
    protected void await(String line) throws InterruptedException {
        await(line, 1);
    }

    /** Runs the main looper until the line has been heard that many times. */
    protected void await(String line, int times) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Collections.frequency(heard, line) >= times) {
                return;
            }
            Thread.sleep(10);
        }
        fail("never heard \"" + line + "\" " + times + " times; heard " + heard);
    }

    /** Runs the main looper until the server has received an upload holding every fragment. */
    protected String awaitUpload(String... fragments) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String upload : server.getResults()) {
                if (holdsAll(upload, fragments)) {
                    return upload;
                }
            }
            Thread.sleep(10);
        }
        fail("no upload holds " + Arrays.toString(fragments) + "; got " + server.getResults());
        return null;
    }

    private static boolean holdsAll(String text, String... fragments) {
        for (String fragment : fragments) {
            if (!text.contains(fragment)) {
                return false;
            }
        }
        return true;
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps the text of the full-screen dialog that names the ad id, then its Close button. */
    protected void clickThenClose(String adId) {
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(content, adId).performClick();
        findText(content, "Close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView whose text holds that text, or null. */
    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
