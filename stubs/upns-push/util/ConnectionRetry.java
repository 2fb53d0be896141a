// Stand-in for the UPNS push client library (not served by Maven Central): (re)connection of the push channels.
// Each asks the app's push receivers by broadcast, as the library does; no push server answers here.
package util;

import android.content.Context;
import android.content.Intent;

public final class ConnectionRetry {

    private ConnectionRetry() {
    }

    public static void connectUpns(Context context) {
        send(context, ".ACTION_UPNS", ".UPNS_CONNECT");
    }

    public static void connectGcm(Context context) {
        send(context, ".ACTION_GCM", ".GCM_CONNECT");
    }

    public static void retry(Context context) {
        connectUpns(context);
    }

    private static void send(Context context, String action, String bundle) {
        Intent intent = new Intent(context.getPackageName() + action);
        intent.putExtra("BUNDLE", bundle);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
