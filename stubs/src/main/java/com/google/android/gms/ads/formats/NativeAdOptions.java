// Stand-in for AdMob's NativeAdOptions in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    private final boolean mReturnUrlsForImageAssets;

    private NativeAdOptions(Builder builder) {
        mReturnUrlsForImageAssets = builder.mReturnUrlsForImageAssets;
    }

    public static final class Builder {
        private boolean mReturnUrlsForImageAssets;

        public Builder() {
        }

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            mReturnUrlsForImageAssets = returnUrls;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
