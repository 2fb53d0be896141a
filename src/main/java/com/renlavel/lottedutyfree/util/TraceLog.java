package com.renlavel.lottedutyfree.util;

import android.util.Log;

import com.renlavel.lottedutyfree.common.util.Logger;

/** Trace log through android.util.Log: D debug, WW and E warnings and errors, each with a tag. */
public final class TraceLog {
    private TraceLog() {
    }

    public static void D(Object... a) { Logger.write(Log.DEBUG, a); }
    public static void WW(Object... a) { Logger.write(Log.WARN, a); }
    public static void E(Object... a) { Logger.write(Log.ERROR, a); }
}
