// Stand-in for Audience Network's NativeAd in this project's stubs/ (the real SDK can't be had
// here); not the network's code.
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

    public String getAdHeadline() {
        return "Facebook native ad";
    }

    public String getAdBodyText() {
        return "Stand-in native ad for placement " + mPlacementId;
    }

    public String getAdCallToAction() {
        return "Facebook native " + mPlacementId;
    }

    public String getAdChoicesLinkUrl() {
        return "https://example.com/adchoices?placement="
                + Uri.encode(mPlacementId == null ? "" : mPlacementId);
    }
}
