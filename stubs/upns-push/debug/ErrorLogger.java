// Stand-in for the UPNS push client library (not served by Maven Central): its debug dump of a request's data
// (a message or registration info) to logcat.
package debug;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Object data) {
        Log.d("UPNS", String.valueOf(data));
    }
}
