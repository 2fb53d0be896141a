/*
 * Holds one process-wide instance carrying the ApiManager, the proximity library and, on newer
 * Android versions, a notification channel. Init builds these once and records the id of the
 * thread that called it; later Init calls are ignored until deinit resets the flag. The static
 * accessors return whatever the instance holds, so APIManager() gives null before Init or after
 * deinit. CheckTid throws when called from a thread other than the one that ran init.
 */
package com.prinedex.indoornow.proximity.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.prinedex.indoornow.network.v2.ApiManager;
import com.prinedex.indoornow.proximity.IndoorNowProximityLibrary;

public class ObjectPool {
    private ApiManager apiManager;
    private IndoorNowProximityLibrary proximityLibrary;
    private boolean initialized;
    private int tid;

    private NotificationManager notificationManager;
    private NotificationChannel notificationChannel;

    /**
     * Fixed channel name and id used by init and deinit; the id is the key that
     * deleteNotificationChannel removes.
     */
    private final String channelName = "SmartIndoorNow";
    private final String channelId = "IndoorNowSDK";

    /**
     * Created eagerly when the class loads, so Instance() never returns null even before Init.
     */
    private static final ObjectPool instance = new ObjectPool();

    public static ObjectPool Instance() {
        return instance;
    }

    public static void Init(Context context) {
        instance.init(context);
    }

    public static ApiManager APIManager() {
        return instance.getAPIManager();
    }

    public static IndoorNowProximityLibrary ProximityLibrary() {
        return instance.getProximityLibrary();
    }

    public static void CheckTid() {
        instance.checkTid();
    }

    private ObjectPool() {
        this.apiManager = null;
        this.proximityLibrary = null;
        this.initialized = false;
        this.tid = -1;
    }

    public void init(Context context) {
        // Guards against repeat calls: a second Init with another context keeps the first
        // ApiManager and thread id.
        if (initialized == false) {
            this.apiManager = new ApiManager(context);
            this.proximityLibrary = new IndoorNowProximityLibrary();
            // Thread id of the first init caller, the reference checkTid compares against.
            this.tid = Process.myTid();
            this.initialized = true;

            // NotificationChannel exists only from API 26 (O), so on older devices the channel
            // fields stay null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                createChannel(context, channelId, channelName);
        }
    }

    public void createChannel(Context context, String channelId, String channelName) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Low importance for this channel; creating a channel with an existing id does not add a
        // second one.
        this.notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Clears only the ApiManager and the flag, so the next init builds a new ApiManager, library
     * and thread id.
     */
    public void deinit() {
        this.apiManager = null;
        this.initialized = false;

        // Null when init ran below API 26, so nothing is deleted there.
        if (notificationManager != null)
            notificationManager.deleteNotificationChannel(channelId);
    }

    public NotificationManager getNotificationManager() {
        return this.notificationManager;
    }

    public NotificationChannel getNotificationChannel() {
        return this.notificationChannel;
    }

    public ApiManager getAPIManager() {
        return this.apiManager;
    }

    public IndoorNowProximityLibrary getProximityLibrary() {
        return this.proximityLibrary;
    }

    public void checkTid() {
        int tid = Process.myTid();
        // Any call from a thread other than the init thread throws; before init the stored id is
        // -1, which never matches.
        if (tid != this.tid) {
            throw new RuntimeException("ObjectPool.checkTid failed " + tid + "/" + this.tid);
        }
    }

    public String getChannelId() { return channelId; }
    public String getChaanelName() { return channelName; }
}
