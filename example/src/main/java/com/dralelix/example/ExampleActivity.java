/*
 * Builds its screen in code, with a column of buttons and a text view below them. It then points
 * the SDK at the server address from the launching Intent and registers a listener that writes
 * each ad event as a line of that text view. After that it starts the SDK. Each button calls one
 * Simpleton show or hide method with a placement constant. The native placement is inited but no
 * button shows it.
 */
package com.dralelix.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralelix.ads.HippoSDKInitListener;
import com.dralelix.ads.network.ApiUrls;
import com.dralelix.ads.simple.Simpleton;
import com.dralelix.ads.simple.SimpletonListener;
import com.dralelix.report.GoogleAdIdReporter;

/**
 * An app's use of the SDK: it starts the SDK, inits one placement of each kind, and its buttons
 * show and hide them. The text view shows each thing the SDK's listeners hear.
 */
public class ExampleActivity extends Activity {
    /** The SDK server's address, handed in by whoever starts the Activity. */
    public static final String EXTRA_SERVER_URL = "server_url";
    /**
     * App id sent with Simpleton.init; the placement ids below are each used as the same string
     * for init, show and hide of their placement.
     */
    public static final String APP_ID = "demo-app";
    public static final String INTERSTITIAL = "demo_interstitial";
    public static final String REWARD = "demo_reward";
    public static final String BANNER = "demo_banner";
    public static final String FLOAT_VIDEO = "demo_float";
    public static final String NATIVE = "demo_native";

    private TextView mLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and before any view is made, so the buttons and text view
        // created below take this theme.
        setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Keeps the column clear of the status and navigation bars.
        layout.setFitsSystemWindows(true);
        addButton(layout, "Show interstitial", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Simpleton.showInterstitialAd(INTERSTITIAL, "example");
            }
        });
        addButton(layout, "Show video", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Simpleton.showVideoAd(REWARD, "example");
            }
        });
        addButton(layout, "Show banner", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Simpleton.showBannerAd(BANNER, "example");
            }
        });
        addButton(layout, "Hide banner", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Simpleton.hideBannerAd(BANNER);
            }
        });
        addButton(layout, "Show float video", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rect and style are set again before each show call, so every show of the
                // float video uses them.
                Simpleton.setFloatVideoRect(FLOAT_VIDEO, 40, 400, 320, 180);
                Simpleton.setFloatVideoStyle(FLOAT_VIDEO, 1f, 16f);
                Simpleton.showFloatVideoAd(FLOAT_VIDEO, "example");
            }
        });
        addButton(layout, "Hide float video", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Simpleton.hideFloatVideoAd(FLOAT_VIDEO);
            }
        });
        // Added last, so the log is the layout's final child; ExampleRun reads it from that
        // position, so views added after it would break that run.
        mLog = new TextView(this);
        layout.addView(mLog);
        setContentView(layout);

        // Set before Simpleton.init is called; with no such extra, getStringExtra returns null and
        // that null is what is passed on.
        ApiUrls.setServerUrl(getIntent().getStringExtra(EXTRA_SERVER_URL));
        Simpleton.logMode();
        // Registered before init, ahead of the placement inits that happen in onInitSuccess.
        Simpleton.setSimpletonListener(new SimpletonListener() {
            @Override
            public void onAdLoadSucceed(String adType, String id) {
                log("loaded " + adType + " " + id);
            }

            @Override
            public void onAdLoadError(String adType, String error) {
                log("load error " + adType + ": " + error);
            }

            @Override
            public void onAdShown(String adType, String id) {
                log("shown " + adType + " " + id);
            }

            @Override
            public void onAdClicked(String adType, String id) {
                log("clicked " + adType + " " + id);
            }

            @Override
            public void onAdClosed(String adType, String id) {
                log("closed " + adType + " " + id);
            }

            @Override
            public void onVideoCompleteRewarded(String id) {
                log("rewarded " + id);
            }
        });
        GoogleAdIdReporter.enable(true);
        // The placements are inited only inside onInitSuccess, after the SDK reports it has
        // started; on failure none are inited and only the reason is logged.
        Simpleton.init(this, APP_ID, "example", new HippoSDKInitListener() {
            @Override
            public void onInitSuccess() {
                log("init succeeded");
                Simpleton.initInterstitialAd(INTERSTITIAL);
                Simpleton.initRewardedVideoAd(REWARD);
                Simpleton.initBannerAd(BANNER);
                Simpleton.initFloatVideoAd(FLOAT_VIDEO);
                Simpleton.initNativeAd(NATIVE);
            }

            @Override
            public void onInitFailed(String reason) {
                log("init failed: " + reason);
            }
        });
    }

    private void addButton(LinearLayout layout, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    /**
     * Each event appends one line; nothing ever clears the view, so it holds the whole session.
     */
    private void log(String line) {
        mLog.append(line + "\n");
    }
}
