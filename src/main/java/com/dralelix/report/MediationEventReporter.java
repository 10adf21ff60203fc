/*
 * Collects mediation ad events as MediationEvent rows in the "mediation" table and uploads them
 * with ResultReportRequest. init registers one instance with ReportManager and, unless called as
 * immediate, schedules flushTask to drain the table every reportInterval minutes. report either
 * stores the event, when offline or when interval batching is on, or drains the table, adds the
 * event and uploads at once on a CoreThreadManager thread. The static context, started flag and
 * scheduler are shared by all paths, and failed events are written back to the table for the next
 * drain.
 */
package com.dralelix.report;

import android.content.Context;
import android.util.Log;

import com.dralelix.Core;
import com.dralelix.ads.extra.AdsExtraConfig;
import com.dralelix.ads.network.IReporter;
import com.dralelix.ads.network.ReportManager;
import com.dralelix.ads.network.callback.ResultReportCallback;
import com.dralelix.ads.network.request.ResultReportRequest;
import com.dralelix.database.dao.MediationEvent;
import com.dralelix.database.tool.TableOperate;
import com.dralelix.thread.CoreThreadManager;
import com.dralelix.util.NetUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MediationEventReporter implements IReporter {

    private static Context context;

    private static boolean started;

    private static ScheduledExecutorService scheduler;

    private static MediationEventReporter instance;

    /**
     * The first non-null ctx is kept. started becomes true only on the non-immediate path, so
     * after an immediate init, report calls init(..., true) again each time. That does nothing
     * further because context and instance are already set.
     */
    public static void init(Context ctx, boolean imediate) {
        if (!started) {
            if (context == null) {
                context = ctx;
            }

            if (instance == null) {
                instance = new MediationEventReporter();
                ReportManager.addReporter(instance);
            }

            if (!imediate) {
                started = true;
                // The config value is scaled by 60 and scheduled in seconds, so it counts minutes.
                // For example, 5 gives a 300 s period with the first flush at delay 0. A value of
                // 0 or less schedules nothing but still marks started.
                long reportInterval = 60L * AdsExtraConfig.getInstance().reportInterval;
                if (reportInterval > 0) {
                    if (scheduler == null) {
                        scheduler = new ScheduledThreadPoolExecutor(2);
                    }
                    scheduler.scheduleAtFixedRate(flushTask, 0, reportInterval, TimeUnit.SECONDS);
                }
            }


        }
    }

    private static Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            // Rows are deleted as they are read, so an event sits either in the table or in one
            // in-flight upload. Failed ones come back through onFailure.
            List<MediationEvent> pendingEvents = TableOperate.getInstance(context).queryAndDeleteAll("mediation", MediationEvent.class);
            if (pendingEvents != null && pendingEvents.size() > 0) {
                upload(pendingEvents);
            }
        }
    };

    /**
     * Each upload gets its own list, so uploads running at the same time never send or lose
     * another's events.
     */
    private static void upload(List<MediationEvent> pendingEvents) {
        ResultReportRequest request = ResultReportRequest.uploadResult(pendingEvents, new ResultReportCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(List<MediationEvent> fails) {
                // Only the events the request reports as failed are re-inserted, and the next
                // flush or direct report retries them.
                TableOperate.getInstance(context).insertAll("mediation", fails);
            }
        });
        request.sendRequest();
    }

    @Override
    public int getReporterType() {
        return 1;
    }

    @Override
    public void report(String platform, String type, String adId, String innerAdId, String label, String scene) {
        MediationEvent event = buildEvent(platform, type, adId, innerAdId, label, scene);

        // Falls back to the global context with immediate mode, which sets context and registers
        // but schedules no periodic flush.
        if (!started) {
            if (Core.getContext() == null) {
                Log.e("hippo_sdk", "还未开启上报效果");
                return;
            }
            init(Core.getContext(), true);
        }

        // With reportInterval 0 and a network, the event goes out at once. Any positive interval
        // or no network stores it for the scheduled flush.
        if (!NetUtil.isNetworkAvailable(context) || AdsExtraConfig.getInstance().reportInterval > 0) {
            TableOperate.getInstance(context).insert("mediation", event);
        } else {
            List<MediationEvent> stored = TableOperate.getInstance(context).queryAndDeleteAll("mediation", MediationEvent.class);
            // A null result from the query is treated as an empty table, so the new event is still
            // uploaded on its own.
            final List<MediationEvent> pendingEvents = stored == null ? new ArrayList<MediationEvent>() : stored;
            pendingEvents.add(event);
            CoreThreadManager.runOnThread(new Runnable() {
                @Override
                public void run() {
                    upload(pendingEvents);
                }
            });
        }
    }

    @Override
    public void reportByGoogleAdId(String id, Map<String, String> extras) {
    }

    private static MediationEvent buildEvent(String platform, String type, String adId, String innerAdId, String label, String scene) {
        MediationEvent event = new MediationEvent();
        event.setPlatform(platform);
        event.setAdtype(type);
        event.setAdid(adId);
        event.setHippoAdId(innerAdId);
        event.setType(label);
        // Stored as epoch milliseconds in string form.
        event.setTime(String.valueOf(System.currentTimeMillis()));
        event.setAdScene(scene);
        return event;
    }
}
