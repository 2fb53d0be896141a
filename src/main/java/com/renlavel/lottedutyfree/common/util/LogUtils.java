/*
 * Forwards each logging call to Logger.write with a fixed priority: verbose and trace log at
 * VERBOSE, info at INFO, error and printError at ERROR, and the remaining log, debug and
 * flag-named methods at DEBUG. The arguments pass through unchanged, so Logger's rules for the
 * tag, the Throwable and a trailing Boolean all apply. setTagEnabled writes to the same tag table
 * that Logger checks.
 */
package com.renlavel.lottedutyfree.common.util;

import android.util.Log;

/** App log through android.util.Log (see Logger); setTagEnabled turns one tag on or off. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void setTagEnabled(String tag, boolean enabled) { Logger.setTagEnabled(tag, enabled); }

    public static void verbose(Object... a) { Logger.write(Log.VERBOSE, a); }
    public static void trace(Object... a) { Logger.write(Log.VERBOSE, a); }
    public static void log(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void debug(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void d(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void b(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void debugFlagged(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void logTag(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void logWithFlag(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void info(Object... a) { Logger.write(Log.INFO, a); }
    public static void e(Object... a) { Logger.write(Log.ERROR, a); }
    public static void error(Object... a) { Logger.write(Log.ERROR, a); }
    public static void printError(Object... a) { Logger.write(Log.ERROR, a); }
}
