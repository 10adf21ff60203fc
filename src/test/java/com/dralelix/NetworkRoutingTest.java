/*
 * Builds settings with one placement per network and ad kind, plus a second AdMob rewarded
 * placement on the same unit, two native placements and a local float video, with ads expiring
 * after one minute. Each placement is loaded and awaited by texts such as "loaded banner
 * <placement>". Banners are checked invisible, then visible once shown. Each interstitial and
 * rewarded video is shown, clicked and closed, then awaited until it loads again. Last, the test
 * idles past the expiry and checks that every full-screen placement is loaded again.
 */
package com.dralelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralelix.ads.simple.Simpleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7: settings that route each kind to each network whose engine creates it; each serves it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRoutingTest extends SdkTestSupport {
    /**
     * Networks tested for banners; UT appears only among the full-screen networks.
     */
    private static final String[] BANNERS = {"GP", "FB", "applovin", "ironsource"};
    private static final String[] FULL_SCREEN = {"GP", "FB", "applovin", "ironsource", "UT"};

    @Test
    public void eachNetworkServesEachKindItsEngineCreates() throws Exception {
        StringBuilder placements = new StringBuilder();
        for (String network : BANNERS) {
            placements.append(entry("banner_" + network, network, "banner-" + network));
        }
        for (String network : FULL_SCREEN) {
            placements.append(entry("inter_" + network, network, "inter-" + network));
            placements.append(entry("reward_" + network, network, "reward-" + network));
        }
        // Reuses reward_GP's ad id, so two placements share one AdMob rewarded unit.
        placements.append(entry("reward_GP2", "GP", "reward-GP"));
        placements.append(entry("native_GP", "GP", "native-GP")).append(entry("native_FB", "FB", "native-FB"));
        // The local id is the video's MD5, which the float view downloads and checks.
        placements.append("'float_local':[{'platform':'local','id':'56977f21ab331a4782f2b7960d9d5647'}]");
        // Turning expired from 60 into 1 makes loaded ads go stale after one minute, which the
        // final idleFor(60) relies on.
        initSdk("app", settings("'GP':'ca-app-pub-test','FB':'','applovin':'','ironsource':'iron-key',"
                + "'UT':'game-1','local':''", placements.toString()).replace("\"expired\":60", "\"expired\":1"));

        String[] bannerLabels = {"AdMob banner", "Facebook banner", "AppLovin banner", "IronSource banner"};
        for (int i = 0; i < BANNERS.length; i++) {
            Simpleton.initBannerAd("banner_" + BANNERS[i]);
            await("loaded banner banner_" + BANNERS[i]);
            // The label's parent is the view whose visibility is checked.
            View banner = (View) findText(activity.getWindow().getDecorView(), bannerLabels[i]).getParent();
            // A loaded banner stays invisible until it is shown.
            assertEquals(View.INVISIBLE, banner.getVisibility());
            Simpleton.showBannerAd("banner_" + BANNERS[i], "menu");
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
        for (String network : FULL_SCREEN) {
            // A loaded interstitial stays ready while its network's rewarded video is inited.
            Simpleton.initInterstitialAd("inter_" + network);
            await("loaded interest inter_" + network);
            Simpleton.initRewardedVideoAd("reward_" + network);
            await("loaded reward reward_" + network);
        }
        // A second placement on the loaded AdMob rewarded unit loads without restarting it.
        Simpleton.initRewardedVideoAd("reward_GP2");
        await("loaded reward reward_GP2");
        assertTrue(Simpleton.isLoaded("reward_GP"));
        Simpleton.initFloatVideoAd("float_local");
        await("loaded native-float-video float_local");
        Simpleton.initNativeAd("native_GP");
        Simpleton.initNativeAd("native_FB");
        // Native placements are awaited through an upload holding "type":"loaded" and the
        // placement name.
        awaitUpload("\"type\":\"loaded\"", "native_GP");
        awaitUpload("\"type\":\"loaded\"", "native_FB");

        for (String network : FULL_SCREEN) {
            Simpleton.showInterstitialAd("inter_" + network, "menu");
            await("shown interest inter_" + network);
            // IronSource shows no ad id of its own, only the app key.
            String shownId = network.equals("ironsource") ? "iron-key" : "-" + network;
            clickThenClose(shownId);
            await("closed interest inter_" + network);
            // The same loaded text is awaited again with 2, the reload after the close.
            await("loaded interest inter_" + network, 2);

            Simpleton.showVideoAd("reward_" + network, "menu");
            await("shown reward reward_" + network);
            clickThenClose(shownId);
            // Both the reward and the close must be seen for each rewarded video.
            await("rewarded reward_" + network);
            await("closed reward reward_" + network);
            await("loaded reward reward_" + network, 2);
        }

        // Each full-screen ad expires after a minute unshown and its placement loads again.
        idleFor(60);
        for (String network : FULL_SCREEN) {
            // The network name is the failure message, so a failing assertion names its network.
            assertTrue(network, Simpleton.isLoaded("inter_" + network));
            assertTrue(network, Simpleton.isLoaded("reward_" + network));
        }
    }

    private static String entry(String placement, String network, String adId) {
        // Each entry ends with a comma; the float_local entry appended last has none, so the
        // joined object stays valid.
        return "'" + placement + "':[{'platform':'" + network + "','id':'" + adId + "'}],";
    }
}
