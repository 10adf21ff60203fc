/*
 * Tells a caller whether a data report went through, with a reason.
 */
package com.dralelix.ads.network.callback;

public interface AlphaDataReportCallback {
    void onSuccess();

    void onFailure(String reason);
}
