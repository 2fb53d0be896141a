/*
 * Wraps Logger so that installing the handler and every log call do nothing unless
 * AppConstants.isPushEnabled is true. LOG_DIR is built once, when the class loads, from the
 * external storage directory.
 */
package com.renlavel.lottedutyfree.common.util;

import android.os.Environment;

import com.renlavel.lottedutyfree.common.define.AppConstants;


public abstract class AppLog {
    public static final String LOG_DIR = Environment.getExternalStorageDirectory() + "/lottedutyfree";

    /**
     * 로그 기록을 위한 log handler
     */
    public static void installLogHandler() {
        if (AppConstants.isPushEnabled) {
            Logger.addHandler(new LogHandler());
        }
    }

    public static void logDebug(String tag, String message) {
        if (AppConstants.isPushEnabled) {
            final String where = tag + " - " + message;
            // The tag appears twice in the output: tag "Main" with message "ok" logs "Main / Main
            // - ok".
            Logger.debug(tag + " / " + where);
        }
    }

    public static void logError(String tag, String message, Throwable t) {
        if (AppConstants.isPushEnabled) {
            // The tag is dropped here; only the throwable and the message reach Logger.error.
            Logger.error(t, message);
        }
    }

    public static void logInfo(String tag, String message) {
        if (AppConstants.isPushEnabled) {
            final String where = tag + " - " + message;
            Logger.info(tag + " / " + where);
        }
    }
}
