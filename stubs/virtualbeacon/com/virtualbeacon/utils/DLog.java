// Stand-in for the virtual beacon SDK (com.virtualbeacon, not on Maven Central): its debug-log switch.
package com.virtualbeacon.utils;

public final class DLog {
    public static boolean isDebug;

    private DLog() {
    }
}
