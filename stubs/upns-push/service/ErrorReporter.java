// Stand-in for the UPNS push client library (not served by Maven Central): its error reporter; reports go to
// logcat, nothing is sent.
package service;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter {
    private static ErrorReporter instance;

    private ErrorReporter() {
    }

    public static synchronized ErrorReporter getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void report(String message) {
        Log.e("ErrorReporter", String.valueOf(message));
    }
}
