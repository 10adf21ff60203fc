/*
 * Holds the debug console's tag and log flag, copied when the class loads.
 */
package com.dralelix.ads.platform.facebook;

import com.dralelix.debug.Console;

public class FacebookHelp {
    public static String TAG = Console.TAG;
    public static boolean isLOG = Console.LOG_FLAG;
}
