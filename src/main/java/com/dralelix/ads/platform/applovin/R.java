package com.dralelix.ads.platform.applovin;

public final class R {
    public R() {
    }
    public static final class string {
        public static final int app_name = 2131427357;

        public string() {
        }
    }
}
