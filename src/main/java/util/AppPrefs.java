package util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import callback.TokenCallback;

/**
 * The push library's settings and helpers: its private preferences (server URLs, push ids,
 * timeouts and option flags written while the push configuration is read), the receivers found
 * for each push action, the broadcasts it sends to the app, and small checks on the network, the
 * app state and push intents. Values stored "encrypted" are kept as given.
 */
public final class AppPrefs {
    private static final String PREFS_NAME = "push_prefs";

    /** Whether failures are sent to the push server's error report. */
    public static boolean errorReportEnabled = false;

    /** Receivers found in the manifest for each push action, kept for the process. */
    private static final Map<String, ArrayList<String>> receiverCache = new HashMap<>();

    private AppPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Opens the preferences once so later reads and writes find them ready. */
    public static void initPrefs(Context context) {
        prefs(context);
    }

    public static String getString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static String getStringOrDefault(String key, Context context, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getStringWithFallback(String key, Context context, String defaultValue) {
        return getStringOrDefault(key, context, defaultValue);
    }

    public static void putString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putEncryptedString(String key, String value, Context context) {
        putString(key, value, context);
    }

    public static boolean getBoolean(String key, Context context, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setBooleanFlag(String key, boolean value, Context context) {
        putBoolean(key, value, context);
    }

    public static void putInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value, Context context) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** Records when the push server last took the update named by key (epoch milliseconds). */
    public static void markUpdated(Context context, String key) {
        putLong(key, System.currentTimeMillis(), context);
    }

    /** A timeout of the push configuration (receiver server, MQTT, UMPC). */
    public static void putTimeout(String key, int timeout, Context context) {
        putInt(key, timeout, context);
    }

    /** How long the push service waits before it restarts itself, in milliseconds. */
    public static void putRestartIntervalMillis(long intervalMillis, Context context) {
        putLong("RESTART_INTERVAL_MILLIS", intervalMillis, context);
    }

    /** How often the push service retries its connection. */
    public static void putRetryCount(int count, Context context) {
        putInt("RETRY_COUNT", count, context);
    }

    /** The "refresh-token" option: a stored push token is dropped and fetched again. */
    public static void setRefreshToken(Context context, boolean refresh) {
        putBoolean("KEY_REFRESH_TOKEN", refresh, context);
    }

    /** The "broadcast-fcm" option: FCM results are also broadcast to the app. */
    public static void setBroadcastFcm(Context context, boolean broadcast) {
        putBoolean("KEY_BROADCAST_FCM", broadcast, context);
    }

    /** The "use-phone_number" option. */
    public static void setUsePhoneNumber(Context context, boolean use) {
        putBoolean("KEY_USE_PHONE_NUMBER", use, context);
    }

    /** The FCM token is renewed when the configuration asks for a token refresh. */
    public static boolean isFcmTokenStale(Context context) {
        return getBoolean("KEY_REFRESH_TOKEN", context, false);
    }

    /** Asks Firebase for the current token; the callback gets null when none could be had. */
    public static void fetchFcmToken(Context context, final TokenCallback callback) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
                callback.onTokenReceived(task.isSuccessful() ? task.getResult() : null));
    }

    /** Push types registered with the UPNS server rather than through an FCM token. */
    public static boolean isGcmType(String pushType) {
        return "UPNS".equalsIgnoreCase(pushType);
    }

    /** Stores each entry of the app's custom push settings under its own key. */
    public static void saveCustomSettings(Context context, JSONObject settings) {
        if (settings == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        Iterator<String> keys = settings.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            editor.putString(key, settings.optString(key, ""));
        }
        editor.apply();
    }

    public static String getJsonString(JSONObject json, String key) {
        return getJsonString(json, key, "");
    }

    public static String getJsonString(JSONObject json, String key, String defaultValue) {
        if (json == null || !json.has(key)) {
            return defaultValue;
        }
        return json.optString(key, defaultValue);
    }

    public static void putJsonValue(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static String getDeviceId(Context context) {
        return AppUtils.getDeviceId(context);
    }

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    /** The push application id: the stored APP_ID, else the package name. */
    public static String getAppId(Context context) {
        String appId = getStringOrDefault("APP_ID", context, "");
        return TextUtils.isEmpty(appId) ? context.getPackageName() : appId;
    }

    /** The launcher activity's class name ("" when the app has none), used for the badge count. */
    public static String getActivityClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        return component != null ? component.getClassName() : "";
    }

    public static boolean isNetworkConnected(Context context) {
        return AppUtils.isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** Whether the push service was marked as started in this install. */
    public static boolean isServiceStarted(Context context) {
        return getBoolean("KEY_SERVICE_STARTED", context, false);
    }

    /** A context the push helpers can work with. */
    public static boolean isAvailable(Context context) {
        return context != null;
    }

    /** A push result broadcast carries its extras (RESULT, BUNDLE). */
    public static boolean isValidIntent(Intent intent, Context context) {
        if (intent == null || context == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        return extras != null;
    }

    /** Whether one of the app's processes is in the foreground. */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> getCachedValue(String action) {
        return receiverCache.get(action);
    }

    public static ArrayList<String> getReceivers(String action) {
        return receiverCache.get(action);
    }

    public static void putReceiverList(String action, ArrayList<String> receivers) {
        receiverCache.put(action, receivers);
    }

    /** Forgets the receivers found so far, so they are looked up again. */
    public static void clearCachedState(Context context) {
        receiverCache.clear();
    }

    /** Sends the intent to the app's own receivers. */
    public static void sendBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Sends the intent with the action package name + actionSuffix to the app's own receivers. */
    public static void sendBroadcast(Context context, String actionSuffix, Intent intent) {
        intent.setAction(context.getPackageName() + actionSuffix);
        sendBroadcast(context, intent);
    }

    /** As sendBroadcast with an action suffix, inside the process only. */
    public static void sendLocalBroadcast(Context context, String actionSuffix, Intent intent) {
        intent.setAction(context.getPackageName() + actionSuffix);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
