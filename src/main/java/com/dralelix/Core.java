package com.dralelix;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the context that HippoSdk.init was given: the app's Activity.
 */
public class Core {
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
