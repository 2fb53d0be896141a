/*
 * Hands out permission starters. A starter's start logs three identity strings the first time any
 * starter runs and then calls launch.
 */
package permission;

import android.util.Log;

public abstract class PermissionInfo {
    private static String versionInfo = "version  \t\t[ 2.0.0.1 ]";
    private static String releaseDateInfo = "release_date \t[ 2023.01.02 ]";
    private static String nameInfo = "name\t\t\t[ MCore Permission ]";
    private static boolean logged = false;

    public static PermissionStarter newStarter() {
        return new PermissionStarter();
    }

    public static class PermissionStarter extends PermissionRequest2 {
        public void start() {
            if (!PermissionInfo.logged) {
                Log.w("MCore Permission ", PermissionInfo.versionInfo);
                Log.w("MCore Permission ", PermissionInfo.releaseDateInfo);
                Log.w("MCore Permission ", PermissionInfo.nameInfo);
                // Only reached while logged is false, so this sets it to true and later starts
                // skip the logs.
                PermissionInfo.logged = !PermissionInfo.logged;
            }
            launch();
        }
    }
}
