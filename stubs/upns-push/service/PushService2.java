// Stand-in for the UPNS push client library (not served by Maven Central): the push service front. Its own UPNS
// (MQTT) connection has no server here: start, restart and reallocate only mark the service running; the screen
// wake it would hold for an arriving message is a flag (no device screen).
package service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class PushService2 {
    private static final PushService2 INSTANCE = new PushService2();
    private boolean initialized;
    private boolean running;
    private boolean screenOn;

    private PushService2() {
    }

    public static PushService2 getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void start(Context context) {
        running = true;
    }

    public void restart(Context context) {
        running = false;
        start(context);
    }

    public void reallocate(Context context) {
        restart(context);
    }

    public void onBootCompleted(Context context, Intent intent) {
        start(context);
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public void setScreenOn(boolean on, Context context) {
        screenOn = on;
    }

    /** A message that came over the UPNS connection is confirmed on that connection; none runs here. */
    public void handleReceiveConfirm(Context context, String messageId) {
        Log.i("UPNS", "receive confirm " + messageId + (running ? "" : " (service not running)"));
    }
}
