// Stand-in for the push SDK's core library (lib.push.core, not on Maven Central): whether this Android can show image pushes.
package lib.push.core.common.util;

import android.os.Build;

public final class OsUtils {
    private OsUtils() {
    }

    public static boolean isSupportedOs() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
