// Stand-in for the UPNS push client library (not served by Maven Central): its error log, written to logcat
// from logLevel up (errors always), and the text it reports for a message or an exception.
package common;

import android.util.Log;

public final class ErrorLog {
    private static final String TAG = "UPNS";
    public static int logLevel = Log.INFO;

    private ErrorLog() {
    }

    public static void verbose(String message) {
        if (logLevel <= Log.VERBOSE) Log.v(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        if (logLevel <= Log.INFO) Log.i(TAG, String.valueOf(message));
    }

    public static void notice(String message) {
        if (logLevel <= Log.INFO) Log.i(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        if (logLevel <= Log.DEBUG) Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        log(message);
    }

    /** The sender's trace: which local broadcast (if any) a request came by. */
    public static void trace(String message) {
        if (logLevel <= Log.VERBOSE) Log.v(TAG, String.valueOf(message));
    }

    public static void setLocalBroadcast(String localBroadcast) {
        trace(localBroadcast);
    }

    public static void warn(String message) {
        warning(message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, formatException(e));
    }

    public static void warning(String message) {
        if (logLevel <= Log.WARN) Log.w(TAG, String.valueOf(message));
    }

    public static String formatMessage(String message) {
        return TAG + ": " + message;
    }

    public static String formatException(Throwable e) {
        return TAG + ": " + Log.getStackTraceString(e);
    }
}
