// Stand-in for the push SDK's core library (lib.push.core, not on Maven Central): writes to android.util.Log.
package lib.push.core.common.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "PushCore";

    private LogUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
