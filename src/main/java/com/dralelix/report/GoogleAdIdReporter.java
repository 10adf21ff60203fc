/*
 * Registers one shared reporter with ReportManager the first time enable is called. While the
 * static reportUserInfo flag is on, it sends each Google ad id report and its extras through
 * AlphaDataReportRequest on a new thread and logs whether the upload succeeded. The plain report
 * method does nothing, so only the Google ad id path has any effect.
 */
package com.dralelix.report;

import com.dralelix.ads.network.IReporter;
import com.dralelix.ads.network.ReportManager;
import com.dralelix.ads.network.callback.AlphaDataReportCallback;
import com.dralelix.ads.network.request.AlphaDataReportRequest;
import com.dralelix.debug.Console;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public class GoogleAdIdReporter implements IReporter {

    private static ScheduledExecutorService reporterExecutor;

    private static GoogleAdIdReporter instance;

    private static String label;

    private static Map<String, String> extras;

    public static boolean reportUserInfo = false;


    /**
     * Sets the flag on every call, but creates and registers the instance only on the first call.
     * Later calls therefore just switch reporting on or off.
     */
    public static void enable(boolean enable) {
        reportUserInfo = enable;
        if (instance == null) {
            instance = new GoogleAdIdReporter();
            ReportManager.addReporter(instance);
        }
    }

    @Override
    public int getReporterType() {
        return 3;
    }

    @Override
    public void report(String platform, String adType, String adId, String innerAdId, String label, String scene) {
    }

    @Override
    public void reportByGoogleAdId(String id, final Map<String, String> extras) {
        // The flag is read when the report is requested, not when the thread runs. A report
        // started just before enable(false) is still sent.
        if (reportUserInfo) {
            // Each report gets its own new thread, so sendRequest never blocks the caller. Several
            // reports can upload at the same time.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AlphaDataReportRequest request = AlphaDataReportRequest.uploadAlphaData(id, extras, new AlphaDataReportCallback() {
                        @Override
                        public void onSuccess() {
                            Console.logD("HippoReporter reportByGoogleAdId is succeed ");
                        }

                        @Override
                        public void onFailure(String reason) {
                            Console.logE("HippoReporter reportByGoogleAdId is failed, error message is " + reason);
                        }
                    });
                    request.sendRequest();
                }
            }).start();
        } else {
            Console.logD("HippoReporter reportByGoogleAdId reportUserInfo is false, there is not report");
        }
    }
}
