/*
 * Gates all SDK debug output behind the public LOG_FLAG switch. console forwards a coded event to
 * a lazily created DebugLogConsole. The logI, logD and logE pairs write straight to
 * android.util.Log, and their one-argument forms use the shared TAG.
 */
package com.dralelix.debug;

import android.util.Log;

public class Console {
    /**
     * Created on the first console call made while LOG_FLAG is true, then reused for later calls.
     */
    private static IDebugLog mDebugLog;

    public static boolean LOG_FLAG = false;
    
    
    public static String TAG = "hippo_sdk";

    /**
     * 打印方法
     */
    public static void console(int type, String... msg) {
        if (LOG_FLAG) {
            create();
            if (mDebugLog != null) {
                mDebugLog.console(type,msg);
            }
        }
    }

    /**
     * Instantiate interface log
     * 初始化接口日志
     */
    private static void create() {
        if (mDebugLog == null) {
            mDebugLog = new DebugLogConsole();
        }
    }

    public static void logI(String message) {
        if (LOG_FLAG) {
            // TAG is read at call time, so reassigning it changes the tag used by later
            // one-argument calls.
            logI(TAG,message);
        }
    }
    
    public static void logI(String tag,String message) {
        if (LOG_FLAG) {
            Log.i(tag, message);
        }
    }
    
    public static void logD(String message) {
        if (LOG_FLAG) {
            logD(TAG,message);
        }
    }
    
    public static void logD(String tag,String message) {
        if (LOG_FLAG) {
            Log.d(tag, message);
        }
    }
    
    public static void logE(String message) {
        if (LOG_FLAG) {
            logE(TAG,message);
        }
    }
    
    public static void logE(String tag,String message) {
        if (LOG_FLAG) {
            Log.e(tag, message);
        }
    }
}
