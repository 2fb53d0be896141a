// Stand-in for the UPNS push client library (not served by Maven Central): the push project code, read from the
// app's manifest meta-data "push_project_code" ("" when absent).
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ProjectCodeProvider {

    private ProjectCodeProvider() {
    }

    public static String getProjectCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                String code = info.metaData.getString("push_project_code");
                return code == null ? "" : code;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return "";
    }
}
