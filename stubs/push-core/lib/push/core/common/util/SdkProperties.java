// Stand-in for the push SDK's core library (lib.push.core, not on Maven Central): the SDK's settings, kept in the
// app's shared preferences "lib.push.core"; a setting never stored reads as null.
package lib.push.core.common.util;

import android.content.Context;

public final class SdkProperties {
    private static final String PREFS = "lib.push.core";

    private SdkProperties() {
    }

    public static String getProperty(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }
}
