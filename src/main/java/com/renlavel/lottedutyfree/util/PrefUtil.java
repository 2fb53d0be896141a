package com.renlavel.lottedutyfree.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import java.util.Date;

/**
 * Device preferences and small display helpers of the trip talk screens. The string values live in
 * the same "Deviceinfo" preferences file as Util's device data, so both read and write one store.
 */
public class PrefUtil {

    private static final String PREF_NAME = "Deviceinfo";

    private PrefUtil() {
    }

    /** A missing key returns "". */
    public static String get(Context ctx, String key) {
        return Util.getDeviceData(ctx, key);
    }

    public static String getString(Context ctx, String key) {
        return Util.getDeviceData(ctx, key);
    }

    public static void putString(Context ctx, String key, String value) {
        Util.setDeviceData(ctx, key, value);
    }

    public static void save(Context ctx, String key, String value) {
        Util.setDeviceData(ctx, key, value);
    }

    public static void remove(Context ctx, String key) {
        Util.setDeviceDataDelete(ctx, key);
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences.Editor ed = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        ed.putBoolean(key, value);
        ed.commit();
    }

    /** "1234567" gives "1,234,567"; see Util.toNumFormat. */
    public static String formatNumber(String count) {
        return Util.toNumFormat(count);
    }

    /**
     * Counts above 9999 use the 만 unit ("30000" gives "3만", "25000" gives "2.5만"); smaller counts
     * are grouped by formatNumber.
     */
    public static String formatCount(String count) {
        int value = Integer.parseInt(count);
        if (value > 9999) {
            if (value % 10000 == 0) {
                return value / 10000 + "만";
            }
            return String.format("%.1f", value / 10000f) + "만";
        }
        return formatNumber(count);
    }

    /** "just before", minutes, hours or days ago; null from 7 days on (see Util.formatTimeString). */
    public static String formatRelativeTime(Date date, Context context) {
        return Util.formatTimeString(date, context);
    }

    public static String getRelativeTimeText(Date date, Context context) {
        return Util.formatTimeString(date, context);
    }

    public static String getTimeText(Date date, Context context) {
        return Util.formatTimeString(date, context);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Server text with HTML entities decoded; null or empty gives "". */
    public static String toDisplayText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return TextUtil.htmlEntityAndSymbolTranslatedStr(text);
    }

    /** Top-left corner of the view on the screen, in pixels. */
    public static Point getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }

    public static Point getViewLocation(View view) {
        return getLocationOnScreen(view);
    }
}
