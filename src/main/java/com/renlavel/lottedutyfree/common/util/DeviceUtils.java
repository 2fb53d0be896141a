package com.renlavel.lottedutyfree.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size and device class of the running device, in pixels. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) { return metrics(context).widthPixels; }
    public static int getDisplayWidth(Context context) { return metrics(context).widthPixels; }
    public static int getDeviceWidth(Context context) { return metrics(context).widthPixels; }
    public static int screenWidth(Context context) { return metrics(context).widthPixels; }
    public static int screenHeight(Context context) { return metrics(context).heightPixels; }

    /** Large and extra-large screens count as tablets. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A foldable has a hinge that only its window can report; with none at hand this takes the system screen:
     * wider than 600 dp in portrait only on an unfolded foldable.
     */
    public static boolean checkFoldable() {
        Configuration config = Resources.getSystem().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_PORTRAIT && config.smallestScreenWidthDp >= 600
                && (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /** Height of the status bar in pixels (0 when the system has no such dimension). */
    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
