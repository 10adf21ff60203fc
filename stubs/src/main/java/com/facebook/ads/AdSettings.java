// Stand-in for Audience Network's AdSettings in this project's stubs/ (the real SDK can't be had
// here); not the network's code.
package com.facebook.ads;

/** Global settings; the stand-in runs in one process, so the mode changes nothing. */
public class AdSettings {
    private AdSettings() {
    }

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
    }

    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }
}
