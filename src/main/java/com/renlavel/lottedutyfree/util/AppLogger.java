/*
 * Every method hands its level and its arguments unchanged to Logger.write. The many names are
 * aliases that differ only in the android.util.Log priority they pass.
 */
package com.renlavel.lottedutyfree.util;

import android.util.Log;

import com.renlavel.lottedutyfree.common.util.Logger;

/** App log through android.util.Log (see Logger: first of two or more arguments is the tag). */
public final class AppLogger {
    /**
     * The private constructor leaves only the static methods in use.
     */
    private AppLogger() {
    }

    public static void verbose(Object... a) { Logger.write(Log.VERBOSE, a); }
    /**
     * trace logs at VERBOSE, the same as verbose, not at a level of its own.
     */
    public static void trace(Object... a) { Logger.write(Log.VERBOSE, a); }
    public static void debug(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void d(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void log(Object... a) { Logger.write(Log.DEBUG, a); }
    /**
     * logWithTag reads its tag like the others do, from the first of two or more arguments.
     */
    public static void logWithTag(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void print(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void logMessage(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void info(Object... a) { Logger.write(Log.INFO, a); }
    public static void i(Object... a) { Logger.write(Log.INFO, a); }
    public static void logInfo(Object... a) { Logger.write(Log.INFO, a); }
    public static void warn(Object... a) { Logger.write(Log.WARN, a); }
    public static void error(Object... a) { Logger.write(Log.ERROR, a); }
    public static void e(Object... a) { Logger.write(Log.ERROR, a); }
    public static void logError(Object... a) { Logger.write(Log.ERROR, a); }
    public static void logException(Object... a) { Logger.write(Log.ERROR, a); }
    /**
     * logErrorToFile writes no file here; it logs at ERROR like error.
     */
    public static void logErrorToFile(Object... a) { Logger.write(Log.ERROR, a); }
}
