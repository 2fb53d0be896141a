// Stand-in for the UPNS push client library (not served by Maven Central): (re)connection of the push channels.
// Each asks the app's push receivers by broadcast, as the library does; no push server answers here. start keeps
// the push service alive: an alarm sends <package>.RESTART_PUSHSERVICE (ACTION ".KEEPALIVE_PUSHSERVICE") to the
// app's receivers every restart interval; stop cancels it.
package util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import common.ReconnectConfig;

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

    public static void start(Context context) {
        long interval = ReconnectConfig.DEFAULT_RESTART_INTERVAL * 1000L;
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, keepAlive(context));
    }

    public static void stop(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(keepAlive(context));
    }

    private static PendingIntent keepAlive(Context context) {
        Intent intent = new Intent(context.getPackageName() + ".RESTART_PUSHSERVICE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ACTION", ".KEEPALIVE_PUSHSERVICE");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void send(Context context, String action, String bundle) {
        Intent intent = new Intent(context.getPackageName() + action);
        intent.putExtra("BUNDLE", bundle);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
