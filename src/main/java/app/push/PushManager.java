package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.util.Logger;
import core.FeatureFlags;
import core.MessageInfo;

import util.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton front for PushHandler. initialized records whether PushHandler.init has run for this
 * object.
 */
public class PushManager {
    private static final String TAG = "c";
    private static PushManager instance = null;
    private boolean initialized = false;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    private void initialize(Context context) {
        PushHandler.getInstance().init(context);
        this.initialized = true;
    }

    private void applyCustomSettings(Context context, JSONObject jSONObject) {
        PushHandler.getInstance().initWithConfig(context, jSONObject);
    }

    /**
     * Missing URL keys become "". Both values are stored even when empty, overwriting earlier
     * ones.
     */
    private void initPushConfigInfo(Context context, JSONObject jSONObject) {
        if (jSONObject != null) {
            Logger.info("SERVER_INFO [PARAMS]", jSONObject.toString());
            try {
                String string = jSONObject.has("CUSTOM_RECEIVER_SERVER_URL") ? jSONObject.getString("CUSTOM_RECEIVER_SERVER_URL") : "";
                String upnsUrl = jSONObject.has("CUSTOM_UPNS_SERVER_URL") ? jSONObject.getString("CUSTOM_UPNS_SERVER_URL") : "";
                AppPrefs.putString("CUSTOM_RECEIVER_SERVER_URL", string, context);
                AppPrefs.putString("CUSTOM_UPNS_SERVER_URL", upnsUrl, context);
                if (TextUtils.isEmpty(string)) {
                    Logger.info("SERVER_INFO", "UPMC CUSTOM URL is NULL");
                } else {
                    // Adds a trailing slash, so "a/b" becomes "a/b/". An existing slash is kept as
                    // is.
                    if (!string.endsWith("/")) {
                        string = string + "/";
                    }
                    FeatureFlags config = PushHandler.getInstance().getConfig(context);
                    // The receiver URL is applied and saved as RECEIVER_SERVER_URL only when a
                    // config exists.
                    if (config != null) {
                        Logger.info("SERVER_INFO", "UPMC SET [" + string + "]");
                        config.setReceiverServerUrl(string);
                        AppPrefs.putString("RECEIVER_SERVER_URL", string, context);
                    }
                }
            } catch (JSONException e) {
                // A JSONException skips the rest of this block, but the dump below still runs.
                Logger.error("PushHandler", "[initPushConfigInfo] Check user settings.");
            }
        }
        try {
            if (jSONObject != null) {
                // toString(2) pretty-prints with an indent of two spaces.
                Logger.info("custom setting info", jSONObject.toString(2));
            } else {
                Logger.info("custom setting info", "null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public FeatureFlags getPushClient(Context context) {
        if (!this.initialized) {
            initialize(context);
        }
        return PushHandler.getInstance().getConfig(context);
    }

    /**
     * The URL settings are applied on every call. Handler init, prefs init and custom settings
     * happen only while not initialized.
     */
    public void initPushServer(Context context, JSONObject jSONObject) {
        initPushConfigInfo(context, jSONObject);
        if (this.initialized) {
            Logger.debug(TAG, "[initPushServer] Already Registered.");
            return;
        }
        // getPushClient runs initialize(), which sets initialized before the custom settings are
        // applied.
        getInstance().getPushClient(context);
        AppPrefs.initPrefs(context);
        applyCustomSettings(context, jSONObject);
        AppPrefs.saveCustomSettings(context, jSONObject);
    }

    /**
     * The payload shape picks the source. An "mps" object means GCM, with PSID and CUID taken from
     * prefs. Otherwise the top-level fields are read as UPNS. Any exception, including text that
     * is not JSON, is printed and ends the call without a confirmation.
     */
    public void handleMessage(Context context, String payload) {
        if (!this.initialized) {
            initialize(context);
        }
        try {
            JSONObject jSONObject = new JSONObject(payload);
            MessageInfo messageInfo = new MessageInfo();
            String cuid;
            String psid;
            String messageId;
            String seqNo;
            String sender;
            String sendDate;
            if (!jSONObject.has("mps")) {
                cuid = AppPrefs.getJsonString(jSONObject, "CUID");
                psid = AppPrefs.getJsonString(jSONObject, "PSID");
                messageId = AppPrefs.getJsonString(jSONObject, "MESSAGEID");
                seqNo = AppPrefs.getJsonString(jSONObject, "SEQNO");
                sender = AppPrefs.getJsonString(jSONObject, "SENDERCODE");
                sendDate = AppPrefs.getJsonString(jSONObject, "SENDDATE");
                AppPrefs.putJsonValue(jSONObject, "DB_IN", "");
                messageInfo.setType("UPNS");
            } else {
                JSONObject mps = jSONObject.getJSONObject("mps");
                psid = AppPrefs.getString("GCM_PSID", context);
                cuid = AppPrefs.getString("CUID", context);
                messageId = AppPrefs.getJsonString(mps, "messageuniquekey");
                seqNo = AppPrefs.getJsonString(mps, "seqno");
                sender = AppPrefs.getJsonString(mps, "sender");
                sendDate = AppPrefs.getJsonString(mps, "senddate");
                AppPrefs.getJsonString(mps, "db_in");
                messageInfo.setType("GCM");
            }
            messageInfo.setAppId(AppPrefs.getAppId(context));
            // The version is always sent as "2".
            messageInfo.setVersion("2");
            messageInfo.setSeqNo(seqNo);
            messageInfo.setSender(sender);
            messageInfo.setSendDate(sendDate);
            messageInfo.setMessageId(messageId);
            messageInfo.setPsid(psid);
            messageInfo.setCuid(cuid);
            // A null config throws here and is caught below, so no confirmation is sent.
            messageInfo.setPushToken(PushHandler.getInstance().getConfig(context).getPushToken());
            PushHandler.getInstance().sendReceiveConfirm(context, messageInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the shared PushHandler when this object is finalized. The static instance field
     * keeps the singleton reachable.
     */
    @Override
    protected void finalize() throws Throwable {
        PushHandler.getInstance().reset();
        super.finalize();
    }

    /**
     * With no network, this returns before initializing.
     */
    public void registerServiceAndUser(Context context, String cuid, String cname) {
        if (!AppPrefs.isNetworkConnected(context)) {
            Logger.error(TAG, "[registerServiceAndUser] network is not connected.");
            return;
        }
        if (!this.initialized) {
            initialize(context);
        }
        PushHandler.getInstance().requestPermissionAndRegister(context, cuid, cname);
    }

    public void registerUserWithSettings(Context context, JSONObject jSONObject) {
        if (!AppPrefs.isNetworkConnected(context)) {
            Logger.error(TAG, "[registerServiceAndUser] network is not connected.");
            return;
        }
        try {
            if (jSONObject != null) {
                Logger.info("custom setting info", jSONObject.toString(2));
            } else {
                Logger.info("custom setting info", "null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is logged before initialize runs, and the config and settings are rewritten on
        // every call.
        if (!this.initialized) {
            initialize(context);
        }
        try {
            initPushConfigInfo(context, jSONObject);
            AppPrefs.saveCustomSettings(context, jSONObject);
            String cname = "";
            // A missing CUID or CNAME is sent as "".
            String cuid = jSONObject != null && jSONObject.has("CUID") ? jSONObject.getString("CUID") : cname;
            if (jSONObject != null && jSONObject.has("CNAME")) {
                cname = jSONObject.getString("CNAME");
            }
            PushHandler.getInstance().requestPermissionAndRegister(context, cuid, cname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendBadgeCount(Context context, String badgeCount) {
        if (!this.initialized) {
            initialize(context);
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", AppPrefs.getActivityClassName(context));
        // Integer.parseInt throws NumberFormatException for non-numeric text. "3" sends 3.
        intent.putExtra("badge_count", Integer.parseInt(badgeCount));
        context.sendBroadcast(intent);
    }

    /**
     * Does not check or change initialized.
     */
    public void resetPush(Context context) {
        PushHandler.getInstance().startPushService(context);
    }

    public void unregister(Context context) {
        if (!this.initialized) {
            initialize(context);
        }
        PushHandler.getInstance().unregisterPush(context);
        // Cleared after unregistering, so the next call runs initialize again.
        this.initialized = false;
    }
}
