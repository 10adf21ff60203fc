/*
 * Stand-in for the Audience Network class com.facebook.ads.AdSettings, kept in this project's stubs/
 * because the real SDK can't be had here. It is not the network's code: it holds only the
 * members the com.dralelix facebook callers use.
 */
package com.facebook.ads;

/** Global settings; the stand-in only remembers the multiprocess mode it was given. */
public class AdSettings {
    private static MultiprocessSupportMode sMultiprocessSupportMode;

    private AdSettings() {
    }

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
        sMultiprocessSupportMode = mode;
    }

    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }
}
