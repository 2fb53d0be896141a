/*
 * Receives MQTT events for the push connection and turns incoming payloads into local broadcasts.
 * messageArrived decodes the UTF-8 payload and routes "#SYSMSG_" control strings to
 * handleSystemMessage. Other payloads go to handleArrivedMessage, which first URL-decodes them and
 * drops a repeated SEQNO unless the push type is "UPNC". handleArrivedMessage broadcasts SENDMSG
 * bodies, keeps the service in foreground mode for some seconds and may schedule a foreground
 * stop. Static lastActivityTime and lastSeqNo are shared by all instances, and connectionLost
 * reconnects through PushService2.
 */
package app.push2;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.crypto.Md5Cipher;
import com.renlavel.lottedutyfree.common.util.Logger;
import app.log.ErrorLog;
import app.mqtt.MqttCallback;
import com.tms.sdk.push.mqtt.MqttManager.MqttConnection;
import app.mqtt.MqttDeliveryToken;
import app.mqtt.MqttMessage;
import util.AppPrefs;
import app.push.PushHandler;
import app.service.PushService2;

import m.client.push.library.service.UPNSConnectService;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;

public class UpnsCallback implements MqttCallback {
    /**
     * Updated on ping responses and on each delivered SENDMSG; starts at class load time.
     */
    public static long lastActivityTime = System.currentTimeMillis();
    private static final String TAG = "a";
    private Context context;
    /**
     * Last SEQNO seen by the duplicate check; only one value is remembered.
     */
    static String lastSeqNo = "";

    public UpnsCallback(Context context) {
        this.context = context;
    }

    @Override
    public void connectionLost(Throwable cause) {
        Logger.debug(TAG, "[UPNSCallback] connectionLost:: 서버 연결 끊김 (1.클라이언트 네트웍이 끊겼을경우, 2.서버가 죽었을경우 ");
        // The connection is stopped first; a new attempt starts only when no connection task is
        // running, so a reconnect already under way is not doubled.
        PushService2.getInstance().stopConnection();

        if (null != PushService2.getInstance().asyncTask)
            Logger.info(TAG, "[UPNSCallback] connectionLost:: 테스크 상태: " + PushService2.getInstance().asyncTask.getStatus());

        if (null != PushService2.getInstance().asyncTask && PushService2.getInstance().asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            // a connection task is already running
        } else {
            Logger.info(TAG, "[UPNSCallback] connectionLost:: UPNSService Reconnect");
            PushService2.getInstance().reconnect(context);
        }

    }

    @Override
    public void deliveryComplete(MqttDeliveryToken token) {
        Logger.info(TAG, "[UPNSCallback] deliveryComplete!");
    }

    @Override
    public void messageArrived(MqttConnection mqttConnection, MqttMessage message, String messageId) {
        try {
            byte[] payload = message.getPayload();

            String data = new String(payload, "UTF-8");
            try {

                JSONObject obj = new JSONObject(data);
                // Indenting is for the log only; a payload that is not a JSON object is logged raw
                // instead.
                String s = obj.toString(2);
                ErrorLog.log("[UPNSCallback] messageArrived with id: raw data: \n" + s);
            } catch (JSONException e) {
                ErrorLog.log("[UPNSCallback] messageArrived with id: raw data: " +data);
            }
            if (!TextUtils.isEmpty(data) && data.startsWith("#SYSMSG_")) {
                handleSystemMessage(data);
                return;
            }

            try {
                // For UPNC the raw string goes straight to handling, with no URL decoding,
                // duplicate check or session-check filter.
                if ("UPNC".equals(PushHandler.getInstance().getConfig(context).getPushType())) {
                    handleArrivedMessage(data, messageId, payload);
                    return;
                }
                data = URLDecoder.decode(data, "UTF-8");
                ErrorLog.log("[UPNSCallback] messageArrived_2 decoded data: " + data);

                try {
                    String sno = ((new JSONObject(data)).optJSONObject("BODY")).optString("SEQNO").trim();
                    // Empty or "0" always passes; otherwise only a SEQNO equal to the previous one
                    // is dropped. For 17, 17 the second is dropped; for 17, 0, 17 both 17s pass
                    // because lastSeqNo became "0".
                    if (TextUtils.isEmpty(sno) || sno.equals("0") || !lastSeqNo.equals(sno)) {
                        lastSeqNo = sno;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    // a missing or malformed sequence number skips the duplicate check
                }

                if (data != null && !data.equals("$session_check")) {
                    handleArrivedMessage(data, messageId, payload);
                }
            } catch (Exception e) {
                // retry once with the current data
                ErrorLog.log("[UPNSCallback] messageArrived_2 decoded data: " + data);
                // data is still raw if URL decoding threw; this pass skips the duplicate check,
                // and a second exception ends in the outer catch.
                if (data != null && !data.equals("$session_check")) {
                    handleArrivedMessage(data, messageId, payload);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pingResponse() {
        Logger.info(TAG, "[UPNSCallback] pingResponse!");
        lastActivityTime = System.currentTimeMillis();
    }

    private void handleSystemMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            Logger.warn(TAG, "action is null.");
            return;
        }
        if (msg.startsWith("#SYSMSG_01")) { //Reset...
            Logger.warn(TAG, "action: " + msg);
            PushService2.getInstance().reset(context);
        } else if (msg.startsWith("#SYSMSG_04")) { // notification for UPNS url updating
            try {
                String[] preParams = msg.split("\\|");
                if (preParams != null && preParams.length > 3) {
                    String pushUrl = preParams[1];
                    String pushPort = preParams[2];
                    String packageName = preParams[3];

                    // update changed urls
                    AppPrefs.putString("UPNS_SERVER_URL", "tcp://" + pushUrl + ":" + pushPort, context);
                    AppPrefs.putString("ROLLBACK_CON", packageName, context);

                    // notify about the changed url
                    PushService2.getInstance().sendRefresh(context, "CHANGED_UPNS_URL", null);

                } else {
                    Logger.warn(TAG, "#SYSMSG PARAMS ERROR: " + msg);
                }
            } catch (Exception e) {
                Logger.warn(TAG, "#SYSMSG PARAMS ERROR: " + e.getLocalizedMessage());
            }
        } else {
            Logger.warn(TAG, "Undefined action: " + msg);
        }
    }


    private void handleArrivedMessage(String message, String upnsId, byte[] bytes) throws JSONException {

        JSONObject oMsg = new JSONObject(message);
        // getJSONObject and getString throw JSONException when HEADER, ACTION or BODY is missing,
        // which propagates to messageArrived's handlers before anything is broadcast.
        JSONObject header = oMsg.getJSONObject("HEADER");
        String action = header.getString("ACTION");

        final JSONObject body = oMsg.getJSONObject("BODY");
        if (TextUtils.equals(action, "SENDMSG")) {
            // APPID must be present
            body.getString("APPID");
            // A missing PSID likewise aborts before the broadcast; SEQNO is optional and becomes
            // an empty string.
            final String pushsessionid = body.getString("PSID");

            String seqno = body.optString("SEQNO");

            Context appCtx = context.getApplicationContext();
            AppPrefs.putString("UPNS_PSID", pushsessionid, appCtx);
            final String BROADCAST_NEW_MESSAGE = context.getPackageName() + ".UPNS_MESSAGE_ARRIVED";
            final Intent intent = new Intent(BROADCAST_NEW_MESSAGE);
            intent.putExtra("PSID", pushsessionid);
            intent.putExtra("UPNSMESSAGEID", upnsId);
            intent.putExtra("ORIGINAL_PAYLOAD_STRING", message);
            intent.putExtra("ORIGINAL_PAYLOAD_BYTES", bytes);
            boolean isUpnc = "UPNC".equals(PushHandler.getInstance().getConfig(context).getPushType());
            // For UPNC, MESSAGE and EXT are replaced by Md5Cipher.encryptString output keyed by
            // the PSID; if that fails the original value is kept, and a missing field still throws
            // from the catch's getString.
            if (isUpnc) {
                String pushString;
                try {
                    pushString = new String(Md5Cipher.encryptString(body.getString("MESSAGE"), pushsessionid));
                    Logger.debug("MQTT", "pushString: " + pushString);
                } catch (Exception e) {
                    pushString = body.getString("MESSAGE");
                    e.printStackTrace();
                }
                body.put("MESSAGE", pushString);

                String ext;
                try {
                    ext = new String(Md5Cipher.encryptString(body.getString("EXT"), pushsessionid));
                    Logger.debug("MQTT", "ext: " + ext);
                } catch (Exception e) {
                    ext = body.getString("EXT");
                    e.printStackTrace();
                }
                body.put("EXT", ext);
            }
            if (AppPrefs.shouldIncludeStoppedPackages()) {
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            }
            // The body is serialized after the UPNC replacement, so JSON and JSON_DECRYPT carry
            // the replaced fields.
            intent.putExtra("JSON", body.toString());
            intent.putExtra("JSON_DECRYPT", AppPrefs.decryptJson(body.toString()));
            AppPrefs.sendLocalBroadcast(context, ".UPNS_MESSAGE_ARRIVED", intent);
            Logger.info(TAG, "[UPNSCallback] sendBroadcast");
            lastActivityTime = System.currentTimeMillis();

            PushService2.getInstance().setForegroundMode(false, context);
            PushService2.getInstance().setForegroundMode(true, context);
            AppPrefs.saveSeqNo(context, seqno);

            Handler handler = new Handler(Looper.getMainLooper());
            boolean hasReceiver;
            if (AppPrefs.getReceivers(".UPNS_MESSAGE_ARRIVED") != null && AppPrefs.getReceivers(".UPNS_MESSAGE_ARRIVED").size() > 0) {
                hasReceiver = true;
            } else {
                hasReceiver = false;
            }

            // leave foreground mode after 10 s with a receiver, 15 s without
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PushService2.getInstance().setForegroundMode(false, context);
                }
            }, hasReceiver ? 10 * 1000l : 15 * 1000l);
        }

        // Runs for every action, not only SENDMSG; a stop is scheduled unless KEY_IS_LIB_SELF_STOP
        // reads false (default true), including when reading it throws.
        try {
            if (!AppPrefs.getBoolean("KEY_IS_LIB_SELF_STOP", context, true)) return;
        } catch (Exception ex) {

        }
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked after the 3 s delay, so a service that stopped meanwhile is not sent the
                // foreground-stop action.
                if (PushService2.getInstance().isRunning()) {
                    Intent _intent = new Intent(context, UPNSConnectService.class);
                    _intent.setAction(".ACTION_FOREGROUND_STOP");
                    ContextCompat.startForegroundService(context, _intent);

                }
            }
        }, 3000L);
    }
}
