// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served here): its logger, which writes to android.util.Log.
package com.tencent.mm.opensdk.utils;

public final class Log {
    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
