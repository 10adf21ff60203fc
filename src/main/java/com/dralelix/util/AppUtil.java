/*
 * Looks up this app's own package info through the package manager, turning a null version name
 * into an empty string, the same result as a missing package.
 */
package com.dralelix.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * The app's version name, or "" when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
