// Stand-in for the AppLovin SDK class of the same name, kept in this project's stubs/ because the
// real AppLovin SDK cannot be had here. Written for this project from its callers; not AppLovin's code.
package com.applovin.sdk;

import standin.StandInAd;

/** The SDK's ad service: loads interstitial ads by zone id. */
public class AppLovinAdService {
    /** AppLovin's no-fill code, used when the zone id is empty or null. */
    private static final int NO_FILL = 204;

    private boolean mHasReceivedAd;

    AppLovinAdService() {
    }

    /** Finishes later on the main looper: fills the zone, or fails with 204 for an empty id. */
    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAd.fills(zoneId)) {
                    // Set before adReceived: the caller asks the dialog whether it is ready there.
                    mHasReceivedAd = true;
                    if (listener != null) {
                        listener.adReceived(new AppLovinAd(zoneId));
                    }
                } else if (listener != null) {
                    listener.failedToReceiveAd(NO_FILL);
                }
            }
        });
    }

    /**
     * Stand-in only (not a call of the project): true once any interstitial load through this
     * service succeeded; AppLovinInterstitialAdDialog.isAdReadyToDisplay() reads it.
     */
    public boolean hasReceivedAd() {
        return mHasReceivedAd;
    }
}
