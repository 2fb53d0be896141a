package com.renlavel.lottedutyfree.util;

import android.util.Log;

import com.renlavel.lottedutyfree.common.util.Logger;

/** Log lines that the old code sent to its log file; written through android.util.Log. */
public final class FileLogger {
    private FileLogger() {
    }

    public static void logDebug(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void logInfo(Object... a) { Logger.write(Log.INFO, a); }
    public static void logErrorToFile(Object... a) { Logger.write(Log.ERROR, a); }
    public static void logError(Object... a) { Logger.write(Log.ERROR, a); }
}
