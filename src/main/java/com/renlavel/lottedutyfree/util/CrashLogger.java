/*
 * Thin static wrappers over Firebase Crashlytics: messages and errors are added as log lines,
 * while exceptions are recorded as non-fatal reports.
 */
package com.renlavel.lottedutyfree.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashLogger {
    public static void logMessage(final String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logError(final Error err) {
        FirebaseCrashlytics.getInstance().log(err.toString());
    }

    public static void logException(final Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }
}
