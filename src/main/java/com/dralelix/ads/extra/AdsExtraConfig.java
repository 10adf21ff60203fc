package com.dralelix.ads.extra;

/**
 * The "extra" part of the app's settings. Each field keeps a workable default until the settings
 * arrive.
 */
public class AdsExtraConfig {
    private static AdsExtraConfig sInstance;

    /** Load timeout, in seconds. */
    public int timeout = 30;
    /** Time a loaded ad stays usable, in minutes. */
    public int expired = 60;
    /** Delay before a failed placement loads again, in seconds. */
    public int reLoadInterval = 30;
    /** Period of the batched report upload, in minutes; 0 uploads each event at once. */
    public int reportInterval = 0;

    public static synchronized AdsExtraConfig getInstance() {
        if (sInstance == null) {
            sInstance = new AdsExtraConfig();
        }
        return sInstance;
    }
}
