package com.tms.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls one API of the TMS push server: the parameters are posted as JSON to the server url plus
 * the API name (for example "deviceCert.m"), off the main thread. The reply's "code" ("000" is
 * success) and the whole reply go to the callback on the main thread; a failed call answers
 * CODE_NETWORK_ERROR with a null reply.
 */
public class APIManager {

    public static final String CODE_NETWORK_ERROR = "-1";

    private static final int TIMEOUT_MS = 10000;

    public interface APICallback {
        void response(String code, JSONObject data);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public APIManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void call(final String api, final JSONObject param, final APICallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String code = CODE_NETWORK_ERROR;
                JSONObject reply = null;
                try {
                    reply = post(urlOf(TMSUtil.getServerUrl(context) + api), param == null ? new JSONObject() : param);
                    code = reply.optString("code", CODE_NETWORK_ERROR);
                } catch (Exception e) {
                    CLog.e("APIManager " + api + ": " + e);
                }
                deliver(callback, code, reply);
            }
        }, "TMS:" + api).start();
    }

    /**
     * The system property lotte.server.url (the app's server setting, e.g. "http://127.0.0.1:8080/")
     * sends the call to that server, the host name becoming the first path segment.
     */
    private static String urlOf(String url) {
        String server = System.getProperty("lotte.server.url");
        int scheme = url.indexOf("://");
        return server == null || scheme < 0 ? url : server + url.substring(scheme + 3);
    }

    private void deliver(final APICallback callback, final String code, final JSONObject reply) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.response(code, reply);
            }
        });
    }

    private static JSONObject post(String url, JSONObject param) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(param.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return new JSONObject(body.toString("UTF-8"));
            }
        } finally {
            connection.disconnect();
        }
    }
}
