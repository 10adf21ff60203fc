/*
 * Contract for one reporter, which ReportManager picks by its type and hands ad events to.
 */
package com.dralelix.ads.network;

import java.util.Map;

public interface IReporter {
    int getReporterType();

    void report(String platform, String adType, String adId, String hippoAdId, String event, String scene);

    void reportByGoogleAdId(String id, Map<String, String> extras);
}
