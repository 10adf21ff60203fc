package com.dralelix.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's threads: the main looper, one analytics worker that runs its tasks in order, and a
 * pool for network work.
 */
public class CoreThreadManager {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sAnalyticsExecutor = Executors.newSingleThreadExecutor();
    private static final ExecutorService sThreadPool = Executors.newCachedThreadPool();

    public static void runOnUiDelayedThread(Runnable task, long delayMillis) {
        sMainHandler.postDelayed(task, delayMillis);
    }

    public static void addToAnalyticsTask(Runnable task) {
        sAnalyticsExecutor.execute(task);
    }

    public static void runOnThread(Runnable task) {
        sThreadPool.execute(task);
    }
}
