// Stand-in for the UPNS push client library (not served by Maven Central): a request to the push receiver server
// whose answer comes to onResult as a result map (the answer's fields; by default handed on to onCompleted).
// Each task posts its info as JSON to the receiver server the push settings name (the config's receiver URL) plus
// "receiver/" and the task's name, off the main thread, and answers on the main thread. As the app's own
// clients do, the setting lotte.server.url sends the request to that server, the host becoming the first path
// segment. Without a reachable server the answer is RESULT_CODE "NOT_AVAILABLE".
package service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import common.PushInfo;
import core.FeatureFlags;
import core.MessageInfo;
import app.push.PushHandler;

public abstract class ResultCallback {
    private static final int TIMEOUT_MS = 10_000;

    public void onResult(Map resultCode) {
        onCompleted(resultCode);
    }

    public void onCompleted(Map result) {
    }

    public void start(Context context) {
        Map<String, String> result = new HashMap<>();
        result.put("RESULT_CODE", "NOT_AVAILABLE");
        result.put("RESULT_MSG", "push server not available");
        onResult(result);
    }

    public void checkRegisteredService(Context context, PushInfo pushInfo) {
        request(context, "checkRegisteredService", pushInfo);
    }

    public void registerPushService(Context context, PushInfo pushInfo) {
        request(context, "registerPushService", pushInfo);
    }

    public void registerServiceAndUser(Context context, PushInfo pushInfo) {
        request(context, "registerServiceAndUser", pushInfo);
    }

    public void updatePushServiceDate(Context context, PushInfo pushInfo) {
        request(context, "updatePushServiceDate", pushInfo);
    }

    public void unregisterPushService(Context context) {
        request(context, "unregisterPushService", null);
    }

    public void registerUser(Context context, PushInfo pushInfo) {
        request(context, "registerUser", pushInfo);
    }

    public void unregisterUser(Context context, PushInfo pushInfo) {
        request(context, "unregisterUser", pushInfo);
    }

    public void sendMessage(Context context, MessageInfo messageInfo) {
        request(context, "sendMessage", messageInfo);
    }

    public void readConfirm(Context context, MessageInfo messageInfo) {
        request(context, "readConfirm", messageInfo);
    }

    public void receiveConfirm(Context context, MessageInfo messageInfo) {
        request(context, "receiveConfirm", messageInfo);
    }

    public void initBadgeNo(Context context, JSONObject badgeInfo) {
        request(context, "initBadgeNo", badgeInfo);
    }

    public void appAlive(Context context, JSONObject appAliveInfo) {
        request(context, "appAlive", appAliveInfo);
    }

    public void registerGroup(Context context, String groupInfo) {
        request(context, "registerGroup", groupInfo);
    }

    public void unregisterGroup(Context context, String groupInfo) {
        request(context, "unregisterGroup", groupInfo);
    }

    private void request(final Context context, final String task, final Object info) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = post(app, task, info);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result);
                    }
                });
            }
        }, "UPNS:" + task).start();
    }

    private static Map<String, String> post(Context context, String task, Object info) {
        Map<String, String> result = new HashMap<>();
        FeatureFlags config = PushHandler.getInstance().getConfig(context);
        String server = config == null ? null : config.getReceiverServerUrl();
        if (TextUtils.isEmpty(server) || !server.contains("://")) {
            result.put("RESULT_CODE", "NOT_AVAILABLE");
            result.put("RESULT_MSG", "no receiver server");
            return result;
        }
        try {
            JSONObject body = info instanceof JSONObject ? (JSONObject) info
                    : info instanceof String ? new JSONObject().put("GROUP", info)
                    : new JSONObject(info == null ? "{}" : new Gson().toJson(info));
            HttpURLConnection connection = (HttpURLConnection) new URL(urlOf(server + "receiver/" + task)).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
                for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    result.put(key, answer.optString(key));
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            result.put("RESULT_CODE", "NOT_AVAILABLE");
            result.put("RESULT_MSG", String.valueOf(e));
        }
        return result;
    }

    private static String urlOf(String url) {
        String server = System.getProperty("lotte.server.url");
        int scheme = url.indexOf("://");
        return server == null || scheme < 0 ? url : server + url.substring(scheme + 3);
    }
}
