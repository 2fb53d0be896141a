/*
 * Turns a varargs call into one log line. It drops a trailing Boolean, takes a leading text
 * argument as the tag, checks the shared tag-switch table, and joins the other arguments with
 * spaces. It then appends the first Throwable's stack trace, prints the line through Log.println
 * and hands the same line to each registered LogHandler. The many short methods differ only in the
 * priority they pass to write.
 */
package com.renlavel.lottedutyfree.common.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * App log through android.util.Log. With two or more arguments the first is the tag; a Throwable argument
 * is logged with its stack trace; a trailing Boolean is the callers' "always show" flag and is not printed.
 */
public final class Logger {
    public static final String DEFAULT_TAG = "LDF";
    /**
     * This table is shared by all threads, so every read and write goes through
     * synchronized(TAG_ENABLED). A tag with no entry counts as enabled.
     */
    private static final Map<String, Boolean> TAG_ENABLED = new HashMap<>();
    /** Handlers that get a copy of every line written (AppLog's file log). */
    private static final java.util.List<LogHandler> HANDLERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private Logger() {
    }

    /** Adds a handler that gets a copy of every line written from now on. */
    public static void addHandler(LogHandler handler) {
        // The list is copy-on-write, so write can iterate it while another thread adds a handler.
        // A handler added twice gets each line twice.
        HANDLERS.add(handler);
    }

    /** Turns the output of one tag on or off; tags never set are on. */
    public static void setTagEnabled(String tag, boolean enabled) {
        synchronized (TAG_ENABLED) {
            TAG_ENABLED.put(tag, enabled);
        }
    }

    public static void write(int priority, Object... args) {
        // A null array, as in write(p, (Object[]) null), is treated as one null argument, so the
        // text "null" is logged under DEFAULT_TAG.
        if (args == null) {
            args = new Object[]{null};
        }
        int n = args.length;
        // The flag is stripped only when another argument remains. ("Tag", "x", true) gives n = 2,
        // but a lone Boolean is printed.
        if (n > 1 && args[n - 1] instanceof Boolean) {
            n--;
        }
        String tag = DEFAULT_TAG;
        int from = 0;
        // A tag is taken only when at least two arguments remain and the first one is text or
        // null. So d("hello") logs "hello" under LDF, while d("Cart", "added") logs "added" under
        // Cart. A null or empty first argument falls back to LDF.
        if (n > 1 && (args[0] == null || args[0] instanceof CharSequence)) {
            tag = args[0] == null || args[0].toString().isEmpty() ? DEFAULT_TAG : args[0].toString();
            from = 1;
        }
        synchronized (TAG_ENABLED) {
            // Only an explicit false suppresses output, and the check runs before the message is
            // built.
            if (Boolean.FALSE.equals(TAG_ENABLED.get(tag))) {
                return;
            }
        }
        StringBuilder msg = new StringBuilder();
        Throwable error = null;
        for (int i = from; i < n; i++) {
            // Only the first Throwable becomes the stack trace; any later Throwable is appended
            // through its toString.
            if (args[i] instanceof Throwable && error == null) {
                error = (Throwable) args[i];
                continue;
            }
            if (msg.length() > 0) {
                msg.append(' ');
            }
            msg.append(args[i]);
        }
        if (error != null) {
            msg.append('\n').append(Log.getStackTraceString(error));
        }
        // Handlers get the same text that logcat gets, after logcat has printed it.
        Log.println(priority, tag, msg.toString());
        for (LogHandler handler : HANDLERS) {
            handler.publish(priority, tag, msg.toString());
        }
    }

    public static void v(Object... a) { write(Log.VERBOSE, a); }
    public static void verbose(Object... a) { write(Log.VERBOSE, a); }
    public static void trace(Object... a) { write(Log.VERBOSE, a); }

    public static void d(Object... a) { write(Log.DEBUG, a); }
    public static void debug(Object... a) { write(Log.DEBUG, a); }
    public static void debugTagged(Object... a) { write(Log.DEBUG, a); }
    public static void log(Object... a) { write(Log.DEBUG, a); }
    public static void logWithTag(Object... a) { write(Log.DEBUG, a); }
    public static void logWithTagFlag(Object... a) { write(Log.DEBUG, a); }
    public static void logWithFlag(Object... a) { write(Log.DEBUG, a); }
    public static void logDetail(Object... a) { write(Log.DEBUG, a); }
    public static void addLog(Object... a) { write(Log.DEBUG, a); }
    public static void print(Object... a) { write(Log.DEBUG, a); }
    public static void s(Object... a) { write(Log.DEBUG, a); }
    public static void b(Object... a) { write(Log.DEBUG, a); }
    public static void k(Object... a) { write(Log.DEBUG, a); }

    public static void i(Object... a) { write(Log.INFO, a); }
    public static void info(Object... a) { write(Log.INFO, a); }
    public static void logInfo(Object... a) { write(Log.INFO, a); }
    public static void logWithTagInfo(Object... a) { write(Log.INFO, a); }
    public static void notice(Object... a) { write(Log.INFO, a); }

    public static void w(Object... a) { write(Log.WARN, a); }
    public static void warn(Object... a) { write(Log.WARN, a); }

    public static void e(Object... a) { write(Log.ERROR, a); }
    public static void error(Object... a) { write(Log.ERROR, a); }
    public static void f(Object... a) { write(Log.ERROR, a); }
    public static void logError(Object... a) { write(Log.ERROR, a); }
    public static void logException(Object... a) { write(Log.ERROR, a); }
    public static void exception(Object... a) { write(Log.ERROR, a); }
}
