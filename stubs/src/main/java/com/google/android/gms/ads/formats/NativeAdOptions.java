// Stand-in for AdMob's NativeAdOptions in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder() {
        }

        /** The stand-in's native ads carry no image assets, so the flag changes nothing. */
        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
