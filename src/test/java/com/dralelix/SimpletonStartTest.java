/*
 * Runs one interstitial's whole round through Simpleton: init against the local server, load, show
 * under scene level_end, then tap the ad text and close the dialog. Waiting for a second loaded
 * line shows the placement reloads by itself after closing.
 */
package com.dralelix;

import static org.junit.Assert.assertTrue;

import com.dralelix.ads.simple.Simpleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK started through Simpleton against the server stand-in: init, then an interstitial's
 * whole round.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpletonStartTest extends SdkTestSupport {

    @Test
    public void interstitialLoadsShowsIsClickedClosesAndLoadsAgain() throws Exception {
        initSdk("start-app", settings("'GP':'ca-app-pub-test'", "'inter_1':[{'platform':'GP','id':'gp-inter-1'}]"));

        Simpleton.initInterstitialAd("inter_1");
        await("loaded interest inter_1");
        assertTrue(Simpleton.isLoaded("inter_1"));

        Simpleton.showInterstitialAd("inter_1", "level_end");
        await("shown interest inter_1");
        clickThenClose("gp-inter-1");
        await("clicked interest inter_1");
        await("closed interest inter_1");

        await("loaded interest inter_1", 2);
    }
}
