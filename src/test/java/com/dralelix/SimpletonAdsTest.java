/*
 * Exercises each ad kind through Simpleton against a local server: init, rewarded video, banner,
 * float video, native, falling back across networks, and an ad id shared by two placements. Each
 * test builds its settings with settings, starts the SDK with initSdk, then drives the ad and
 * waits on the listener lines collected in heard, such as "loaded reward reward_1". Layout checks
 * read the views the SDK added to the activity's window, found by their label text or as the
 * VideoView. Retry timing is checked by moving the main looper's clock with idleFor.
 */
package com.dralelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.dralelix.ads.HippoNativeAd;
import com.dralelix.ads.base.AbstractNativeAd;
import com.dralelix.ads.base.NativeView;
import com.dralelix.ads.simple.Simpleton;
import com.dralelix.util.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/**
 * Jobs 1 to 6 through Simpleton against the server stand-in, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpletonAdsTest extends SdkTestSupport {
    /**
     * The MD5 that float_1's local video must match for its load to succeed.
     */
    private static final String VIDEO_MD5 = "56977f21ab331a4782f2b7960d9d5647";

    @Test
    public void initSucceedsForAKnownAppAndFailsWithTheServersReasonForAnUnknownOne() throws Exception {
        initSdk("known-app", settings("'GP':'ca-app-pub-test'", ""));
        // The server knows only known-app, so a second init with another id must fail with the
        // reason the server sends back.
        Simpleton.init(activity, "unknown-app", "test-channel", initRecorder);
        await("init failed unknown app id");
    }

    @Test
    public void rewardedVideoGrantsItsRewardBeforeItClosesAndLoadsAgain() throws Exception {
        initSdk("app", settings("'GP':'ca-app-pub-test'", "'reward_1':[{'platform':'GP','id':'gp-reward-1'}]"));
        Simpleton.initRewardedVideoAd("reward_1");
        await("loaded reward reward_1");
        assertTrue(Simpleton.isLoaded("reward_1"));

        Simpleton.showVideoAd("reward_1", "bonus");
        await("shown reward reward_1");
        clickThenClose("gp-reward-1");
        await("clicked reward reward_1");
        await("closed reward reward_1");
        // indexOf gives -1 for a missing line, which would pass this ordering check, so the
        // contains check after it is needed.
        assertTrue(heard.indexOf("rewarded reward_1") < heard.indexOf("closed reward reward_1"));
        assertTrue(heard.contains("rewarded reward_1"));
        // A second loaded line shows the placement loads again by itself after closing.
        await("loaded reward reward_1", 2);
    }

    @Test
    public void bannerLiesAtTheBottomHiddenUntilShownAndStaysVisibleInUnityProjects() throws Exception {
        initSdk("app", settings("'GP':'ca-app-pub-test'",
                "'banner_1':[{'platform':'GP','id':'gp-banner-1'}],'banner_2':[{'platform':'GP','id':'gp-banner-2'}]"));
        Simpleton.initBannerAd("banner_1");
        await("loaded banner banner_1");
        assertTrue(Simpleton.isLoaded("banner_1"));
        View banner = findText(activity.getWindow().getDecorView(), "AdMob banner");
        ViewGroup box = (ViewGroup) banner.getParent();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) box.getLayoutParams();
        // The box is placed at the bottom through its top margin, which is the screen height minus
        // the box's own height.
        assertEquals(DisplayUtil.getScreenMetrics(activity).y - params.height, params.topMargin);
        assertEquals(View.INVISIBLE, box.getVisibility());

        Simpleton.showBannerAd("banner_1", "menu");
        assertEquals(View.VISIBLE, box.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        int[] onScreen = new int[2];
        box.getLocationOnScreen(onScreen);
        // After the looper runs a layout pass, the box's bottom edge lies on the screen's bottom.
        assertEquals(DisplayUtil.getScreenMetrics(activity).y, onScreen[1] + box.getHeight());
        Simpleton.hideBannerAd("banner_1");
        assertEquals(View.INVISIBLE, box.getVisibility());

        ((ViewGroup) box.getParent()).removeView(box);
        Simpleton.setUnity3DProject();
        try {
            Simpleton.initBannerAd("banner_2");
            await("loaded banner banner_2");
        } finally {
            // Reset in finally, so the flag is cleared even when the await fails.
            Simpleton.isUnity3DProject = false;
        }
        View unityBox = (View) findText(activity.getWindow().getDecorView(), "AdMob banner").getParent();
        // In a Unity project the banner is visible as soon as it loads, without a call to
        // showBannerAd.
        assertEquals(View.VISIBLE, unityBox.getVisibility());

        // Measuring the real screen leaves the app's own display metrics as they were.
        int appHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Raising the display's real height moves getScreenMetrics but leaves the resources'
        // metrics at the app height.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRealHeight(appHeight + 100);
        assertEquals(appHeight + 100, DisplayUtil.getScreenMetrics(activity).y);
        assertEquals(appHeight, activity.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    public void floatVideoIsCheckedLaidAtItsRectHiddenShownAgainClickedAndClosed() throws Exception {
        initSdk("app", settings("'local':''", "'float_1':[{'platform':'local','id':'" + VIDEO_MD5 + "'}],"
                + "'float_bad':[{'platform':'local','id':'00000000000000000000000000000000'}]"));
        // float_bad is started first, yet float_1 still loads. float_bad names a digest other than
        // VIDEO_MD5, so its check fails and it errs.
        Simpleton.initFloatVideoAd("float_bad");
        Simpleton.initFloatVideoAd("float_1");
        await("loaded native-float-video float_1");
        assertTrue(Simpleton.isLoaded("float_1"));
        await("error native-float-video video download failed or its md5 differs: 00000000000000000000000000000000");
        assertFalse(heard.contains("loaded native-float-video float_bad"));

        // The first three arguments read back as left margin, top margin and width, and the
        // style's 0.5 becomes the view's scale.
        Simpleton.setFloatVideoRect("float_1", 10, 20, 160, 90);
        Simpleton.setFloatVideoStyle("float_1", 0.5f, 8f);
        Simpleton.showFloatVideoAd("float_1", "menu");
        await("shown native-float-video float_1");
        VideoView video = findVideo(activity.getWindow().getDecorView());
        View floatView = (View) video.getParent();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) floatView.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(160, params.width);
        assertEquals(0.5f, floatView.getScaleX(), 0f);

        // Hiding sets GONE, where the banner uses INVISIBLE. Showing again gives a second shown
        // line.
        Simpleton.hideFloatVideoAd("float_1");
        assertEquals(View.GONE, floatView.getVisibility());
        Simpleton.showFloatVideoAd("float_1", "menu");
        await("shown native-float-video float_1", 2);
        assertEquals(View.VISIBLE, floatView.getVisibility());

        video.performClick();
        await("clicked native-float-video float_1");
        findText(floatView, "Close").performClick();
        await("closed native-float-video float_1");
        // Closing removes the VideoView from the window, and the placement then loads again.
        assertEquals(null, findVideo(activity.getWindow().getDecorView()));
        await("loaded native-float-video float_1", 2);
    }

    @Test
    public void nativePlacementsOnAdmobAndFacebookFinishLoading() throws Exception {
        initSdk("app", settings("'GP':'ca-app-pub-test','FB':''",
                "'native_gp':[{'platform':'GP','id':'gp-native-1'}],'native_fb':[{'platform':'FB','id':'fb-native-1'}]"));
        Simpleton.initNativeAd("native_gp");
        Simpleton.initNativeAd("native_fb");
        // Native loads are checked through uploads matched on network, ad type, event and
        // placement name, because no listener line is awaited for them.
        awaitUpload("\"platform\":\"GP\"", "\"ad_type\":\"native\"", "\"type\":\"loaded\"", "native_gp");
        awaitUpload("\"platform\":\"FB\"", "\"ad_type\":\"native\"", "\"type\":\"loaded\"", "native_fb");

        // A loaded Facebook native ad fills the app's text views.
        NativeView view = new NativeView(activity);
        view.setHeadlineView(new TextView(activity));
        view.setBodyView(new TextView(activity));
        ((AbstractNativeAd) new HippoNativeAd("native_fb").getLoadedAd()).upDateNativeAdView(view, 0);
        assertEquals("Stand-in native ad for placement fb-native-1", view.getBodyView().getText().toString());
    }

    @Test
    public void aPlacementFallsToTheNextNetworkAndAfterTheLastOneErrsAndRetries() throws Exception {
        // inter_fall has an empty GP id and then a good FB id, so it falls through to FB.
        // inter_none has only empty ids, so it errs.
        initSdk("app", settings("'GP':'ca-app-pub-test','FB':''",
                "'inter_fall':[{'platform':'GP','id':''},{'platform':'FB','id':'fb-inter-1'}],"
                        + "'inter_none':[{'platform':'GP','id':''},{'platform':'FB','id':''}]"));
        Simpleton.initInterstitialAd("inter_fall");
        await("loaded interest inter_fall");
        awaitUpload("\"platform\":\"FB\"", "\"type\":\"loaded\"", "inter_fall");

        Simpleton.initInterstitialAd("inter_none");
        await("error interest Invalid request: empty placement id");
        assertFalse(Simpleton.isLoaded("inter_none"));
        assertFalse(Simpleton.isLoaded("no_such_placement"));
        // reLoadInterval is 30 in settings. After 29 seconds there is still one error; after one
        // more second the retry runs and errs again.
        idleFor(29);
        assertEquals(1, countStarting("error interest"));
        idleFor(1);
        await("error interest Invalid request: empty placement id", 2);
    }

    @Test
    public void anAdClosedInOnePlacementExpiresInAnotherThatSharesIt() throws Exception {
        initSdk("app", settings("'GP':'ca-app-pub-test'",
                "'inter_a':[{'platform':'GP','id':'gp-shared'}],'inter_b':[{'platform':'GP','id':'gp-shared'}]"));
        Simpleton.initInterstitialAd("inter_a");
        Simpleton.initInterstitialAd("inter_b");
        await("loaded interest inter_a");
        await("loaded interest inter_b");

        // Showing inter_a takes the shared gp-shared ad, so inter_b is no longer loaded. Only
        // inter_a hears the close, and once inter_a loads again inter_b reports loaded too.
        Simpleton.showInterstitialAd("inter_a", "menu");
        assertFalse(Simpleton.isLoaded("inter_b"));
        clickThenClose("gp-shared");
        await("closed interest inter_a");
        assertFalse(heard.contains("closed interest inter_b"));
        await("loaded interest inter_a", 2);
        assertTrue(Simpleton.isLoaded("inter_b"));
    }

    /**
     * Counts heard lines that start with the prefix, so errors of any reason are counted.
     */
    private int countStarting(String prefix) {
        int count = 0;
        for (String line : heard) {
            if (line.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Depth-first search for the first VideoView, returning null if there is none, in the same way
     * findText searches for text.
     */
    private static VideoView findVideo(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = findVideo(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
