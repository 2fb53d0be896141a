// Stand-in for the UPNS push client library (not served by Maven Central): its debug log, written to logcat;
// the file log is only a flag kept in the app's preferences.
package common;

import android.content.Context;
import android.util.Log;

public final class DebugLog {
    public static int logLevel = Log.INFO;
    private static boolean debugEnabled;
    private static boolean fileLog;

    private DebugLog() {
    }

    public static void configure(Context context, String flag, boolean enabled) {
        setDebugEnabled(enabled);
        saveFileLogFlag(flag, context);
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        logLevel = enabled ? Log.DEBUG : Log.INFO;
    }

    public static void saveFileLogFlag(String flag, Context context) {
        fileLog = "Y".equalsIgnoreCase(flag);
        if (context != null) {
            context.getSharedPreferences("upns_debug_log", Context.MODE_PRIVATE).edit().putString("FILE_LOG", flag).apply();
        }
    }

    public static void enableFileLog(Context context, String flag, boolean enabled) {
        saveFileLogFlag(flag, context);
        fileLog = enabled;
    }

    public static void disableFileLog() {
        fileLog = false;
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
