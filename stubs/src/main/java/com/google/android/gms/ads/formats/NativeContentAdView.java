// Stand-in for AdMob's NativeContentAdView in this project's stubs/ (the real SDK can't be had
// here); not Google's code.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/** A content ad's view. */
public class NativeContentAdView extends StandInNativeAdView {
    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setLogoView(View view) {
    }
}
