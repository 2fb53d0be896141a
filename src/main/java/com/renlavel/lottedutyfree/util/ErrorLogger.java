/*
 * Every method ends in android.util.Log. tag() replaces a null or empty tag with "LDF", and
 * String.valueOf turns a null message into the text "null". The debugEnabled flag, set by init(),
 * gates only the log(tag, message) and debug lines. Until init() runs, those lines are dropped
 * even in a debuggable build.
 */
package com.renlavel.lottedutyfree.util;

import android.util.Log;

import com.renlavel.lottedutyfree.common.ActivityResults;

/**
 * Error and debug log of the app. Errors and warnings are always written; debug lines only after
 * init() found a debuggable build.
 */
public final class ErrorLogger {
    private static final String DEFAULT_TAG = "LDF";
    private static boolean debugEnabled = false;

    private ErrorLogger() {
    }

    /** Called from LotteApplication.initSettings once ActivityResults.isDebuggable is known. */
    public static void init() {
        debugEnabled = ActivityResults.isDebuggable;
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    public static void error(String tag, String message) {
        Log.e(tag(tag), String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag(tag), String.valueOf(message), t);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void logError(String tag, String message, Throwable t) {
        error(tag, message, t);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    /**
     * Warnings go out whatever debugEnabled holds.
     */
    public static void w(String tag, String message) {
        Log.w(tag(tag), String.valueOf(message));
    }

    public static void log(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag(tag), String.valueOf(message));
        }
    }

    /**
     * This overload writes at error level under the default tag, unlike log(tag, message), so
     * debugEnabled does not gate it.
     */
    public static void log(Throwable t) {
        Log.e(DEFAULT_TAG, String.valueOf(t), t);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }
}
