/*
 * Writes the SDK's messages to Android's log under the single tag "TMS", one method per log level.
 */
package com.tms.sdk.common.util;

import android.util.Log;

/**
 * Log of the TMS push SDK, written through android.util.Log under one tag.
 */
public class CLog {

    public static final String TAG = "TMS";

    private CLog() {
    }

    public static void d(String msg) {
        // String.valueOf passes a null message on as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * info and error write with the same level and tag as i and e.
     */
    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
