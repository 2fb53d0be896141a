package com.renlavel.lottedutyfree.util;

import android.util.Log;

import com.renlavel.lottedutyfree.common.util.Logger;

/** Debug log through android.util.Log (see Logger: first of two or more arguments is the tag). */
public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void log(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void d(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void print(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void e(Object... a) { Logger.write(Log.ERROR, a); }
}
