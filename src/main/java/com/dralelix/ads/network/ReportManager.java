package com.dralelix.ads.network;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each report to the registered reporters of the type asked for.
 */
public class ReportManager {
    /**
     * The scene of the last show call, set by Simpleton.
     */
    public static String HIPPO_ADSCENE = "";

    private static final List<IReporter> sReporters = new CopyOnWriteArrayList<>();

    public static void addReporter(IReporter reporter) {
        sReporters.add(reporter);
    }

    public static void report(int type, String platform, String adType, String adId, String hippoAdId,
                              String event, String scene) {
        for (IReporter reporter : sReporters) {
            if (reporter.getReporterType() == type) {
                reporter.report(platform, adType, adId, hippoAdId, event, scene);
            }
        }
    }

    public static void reportByGoogleAdId(int type, String id, Map<String, String> extras) {
        for (IReporter reporter : sReporters) {
            if (reporter.getReporterType() == type) {
                reporter.reportByGoogleAdId(id, extras);
            }
        }
    }
}
