package com.renlavel.lottedutyfree.common;

/**
 * Build and log switches that the application sets in initSettings and the screens read.
 */
public final class ActivityResults {
    /** The installed build is debuggable (ApplicationInfo.FLAG_DEBUGGABLE). */
    public static boolean isDebuggable = false;
    /** The stored debug and server-mode settings are applied at start. */
    public static boolean isReady = true;
    /** The stored "debug" preference. */
    public static boolean isDebugMode = false;
    /** The opposite of isDebugMode. */
    public static boolean isProductionMode = true;
    public static final int defaultLogMode = 0;
    public static int logMode = defaultLogMode;

    private ActivityResults() {
    }
}
