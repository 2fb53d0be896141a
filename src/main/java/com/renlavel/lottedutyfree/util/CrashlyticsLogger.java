/*
 * Thin static wrappers over the Firebase Crashlytics singleton: messages are logged as
 * breadcrumbs, Exceptions are recorded as non-fatal reports, and Errors are logged only as their
 * text.
 */
package com.renlavel.lottedutyfree.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsLogger {

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logException(Error e) {
        FirebaseCrashlytics.getInstance().log(e.toString());
    }
}
