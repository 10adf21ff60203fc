/*
 * Hears whether HippoSdk applied the server's settings, or why not.
 */
package com.dralelix.ads;

public interface SdkListener {
    void onLoadSuccess();

    void onLoadFailed(String reason);
}
