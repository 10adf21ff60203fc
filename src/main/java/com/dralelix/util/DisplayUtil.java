/*
 * Android screen helpers that convert dp, sp, pt, in and mm to pixels using the context's
 * DisplayMetrics, and measure the real screen size, status bar and navigation bar. They also
 * detect tall "all screen" displays. getScreenMetrics combines these: it takes the real display
 * size and, on a tall device whose decor view shows a navigation bar background child, subtracts
 * the navigation bar height. The all-screen answer is computed once and cached in two volatile
 * static flags.
 */
package com.dralelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class DisplayUtil {


    //The unit of px.
    public static final int COMPLEX_UNIT_PX = 0;

    //The unit of dip.
    public static final int COMPLEX_UNIT_DIP = 1;

    //The unit of sp.
    public static final int COMPLEX_UNIT_SP = 2;

    //The unit of pt.
    public static final int COMPLEX_UNIT_PT = 3;

    //The unit of inch
    public static final int COMPLEX_UNIT_IN = 4;

    //The unit of mm
    public static final int COMPLEX_UNIT_MM = 5;

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example, 3
     * dp at density 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding. For example, 100 px at density 2.625 gives 38.1 +
     * 0.5, which becomes 38 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The unit codes match Android's TypedValue.COMPLEX_UNIT_* values. pt is 1/72 inch and mm is
     * 1/25.4 inch, both based on horizontal xdpi. At xdpi 420, 1 in and 72 pt each give 420 px. An
     * unknown unit returns 0.
     */
    public static float applyDimension(Context context, int unit, float value) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        switch (unit) {
            case COMPLEX_UNIT_DIP:
                return value * metrics.density;
            case COMPLEX_UNIT_SP:
                return value * metrics.scaledDensity;
            case COMPLEX_UNIT_PT:
                return value * metrics.xdpi * (1.0f / 72);
            case COMPLEX_UNIT_IN:
                return value * metrics.xdpi;
            case COMPLEX_UNIT_MM:
                return value * metrics.xdpi * (1.0f / 25.4f);
            case COMPLEX_UNIT_PX:
                return value;
        }
        return 0;
    }


    /**
     * context must be an Activity, because it is cast to one below and any other context throws
     * ClassCastException. From API 17 the real metrics, including system bar areas, replace the
     * app metrics.
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                dm = new DisplayMetrics();
                display.getRealMetrics(dm);
            }
        }
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        // The navigation bar height is subtracted only when a navigation bar view exists and the
        // display is tall; isAllScreenDevice returns its cached answer here.
        if (isNavigationBarExist((Activity) context) && isAllScreenDevice((Activity) context)) {
            h_screen = h_screen - getNavigationHeight((Activity) context);
        }
        Log.i(TAG, "Screen Width = " + w_screen + " Height = " + h_screen + " densityDpi = " + dm.densityDpi);
        return new Point(w_screen, h_screen);
    }


    /**
     * Returns height over width as a float. For example, 2340 / 1080 ≈ 2.17, with the height
     * already reduced by any subtracted navigation bar.
     */
    public static float getScreenRate(Context context) {
        Point P = getScreenMetrics(context);
        float H = P.y;
        float W = P.x;
        return (H / W);
    }

    /**
     * Reads the system dimen resource and returns -1 when it does not exist.
     */
    public static int getStatusBarHeight(Context context) {
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Uses the top of the window's visible display frame. It returns -1 for a non-Activity
     * context.
     */
    public static int getStatusBar(Context context) {
        int statusHeight = -1;
        if (context instanceof Activity) {
            Rect rect = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusHeight = rect.top;
        }
        return statusHeight;
    }

    /**
     * Unlike the status bar helpers, this returns 0 for a null context or a missing resource.
     */
    public static int getNavigationHeight(Context context) {
        int navh = 0;
        if (context != null) {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navh = rs.getDimensionPixelSize(id);
            }
        }
        return navh;
    }

    /**
     * Scans only the decor view's direct children for one whose id resource entry is named
     * navigationBarBackground.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                // Views without an id (NO_ID) are skipped because resolving their entry name would
                // throw.
                if (vp.getChildAt(i).getId() != View.NO_ID
                        && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first call decides the result for the whole process, whatever context later calls pass.
     */
    private volatile static boolean mHasCheckAllScreen;
    private volatile static boolean mIsAllScreenDevice;

    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The checked flag is set before any work, so the early returns below cache false
        // permanently.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        WindowManager windowManager;
        Display display;
        Point point;
        int width = 0;
        int height = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return mIsAllScreenDevice;
        }
        if ((windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE)) == null) {
            return mIsAllScreenDevice;
        }
        display = windowManager.getDefaultDisplay();

        point = new Point();
        display.getRealSize(point);

        // Orders the sides so the ratio is long over short in either orientation.
        if (point.x < point.y) {
            width = point.x;
            height = point.y;
        } else {
            width = point.y;
            height = point.x;
        }
        // For example, 1080x2340 gives 2.17, which counts as all-screen, while 1080x1920 gives
        // 1.78, which does not.
        if (height / (width * 1.0f) >= 1.97f) {
            mIsAllScreenDevice = true;
        }

        return mIsAllScreenDevice;
    }

    /**
     * Log tag used by getScreenMetrics.
     */
    private static final String TAG = "wxx";
    private static final String NAVIGATION = "navigationBarBackground";
}
