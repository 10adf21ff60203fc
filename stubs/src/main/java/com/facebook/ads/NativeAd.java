/*
 * Stand-in for the Audience Network class com.facebook.ads.NativeAd, kept in this project's stubs/
 * because the real SDK can't be had here. It is not the network's code: it holds only the
 * members the com.dralelix facebook callers use.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.Uri;

/**
 * A native ad. loadAd() fills later on the main looper (or fails for an empty placement id) and
 * reports through the listener set with setAdListener; its text values name the placement id.
 */
public class NativeAd extends StandInFacebookAd<AdListener> {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public String getAdCallToAction() {
        return "Facebook native " + mPlacementId;
    }

    public String getAdChoicesLinkUrl() {
        return "https://example.com/adchoices?placement="
                + Uri.encode(mPlacementId == null ? "" : mPlacementId);
    }
}
