/*
 * Sends a caught exception to Firebase Crashlytics as a non-fatal report.
 */
package com.renlavel.lottedutyfree.common.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class CrashReporter {

    public static void reportException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
