// Stand-in for AdMob's NativeAppInstallAdView in this project's stubs/ (the real SDK can't be had
// here); not Google's code.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/** An app-install ad's view. */
public class NativeAppInstallAdView extends StandInNativeAdView {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
    }
}
