/*
 * Collects the class names of broadcast receivers that the package manager resolves for actions
 * built from this app's package name plus each given suffix.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReceiverResolver {
    /**
     * Static, so each new ReceiverResolver replaces the context used by every instance.
     */
    static Context context;

    public ReceiverResolver(Context ctx) {
        context = ctx;
    }

    /**
     * With package a.b and suffix .PUSH the action is a.b.PUSH. Names keep first-seen order with
     * duplicates dropped, and an empty suffix array gives an empty list.
     */
    public List findReceivers(String[] actionSuffixes) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList arrayList = new ArrayList();
        for (String actionSuffix : actionSuffixes) {
            Iterator<ResolveInfo> it = packageManager.queryBroadcastReceivers(new Intent(context.getPackageName() + actionSuffix), 0).iterator();
            while (it.hasNext()) {
                ActivityInfo activityInfo = it.next().activityInfo;
                if (activityInfo != null && !arrayList.contains(activityInfo.name)) {
                    arrayList.add(activityInfo.name);
                }
            }
        }
        return arrayList;
    }
}
