/*
 * Callback for SDK start: success, or failure with a reason.
 */
package com.dralelix.ads;

public interface HippoSDKInitListener {
    void onInitSuccess();

    void onInitFailed(String reason);
}
