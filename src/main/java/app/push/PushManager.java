/*
 * Drives push setup, user registration, receipt confirmation, badge updates and unregistration by
 * delegating to the PushHandler singleton, with AppPrefs holding stored values. One shared
 * PushManager keeps an initialized flag. Most public methods call initialize while it is false,
 * and unregister clears it so the next call sets the handler up again. initPushServer and
 * registerUserWithSettings both run their settings through initPushConfigInfo, which saves the
 * custom server URLs and puts the receiver URL into the handler's config. handleMessage turns an
 * incoming payload into a MessageInfo and sends a receive confirmation through the handler.
 */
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

public class PushManager {
    private static final String TAG = "c";
    private static PushManager instance = null;
    /**
     * Set by initialize and cleared by unregister; while it is true, initPushServer skips its
     * one-time setup.
     */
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

    private void applyCustomSettings(Context context, JSONObject settings) {
        PushHandler.getInstance().initWithConfig(context, settings);
    }

    /**
     * A missing key is saved as an empty string, which overwrites any earlier value; only a
     * non-empty receiver URL reaches the handler's config.
     */
    private void initPushConfigInfo(Context context, JSONObject settings) {
        if (settings != null) {
            Logger.info("SERVER_INFO [PARAMS]", settings.toString());
            try {
                String receiverUrl = settings.has("CUSTOM_RECEIVER_SERVER_URL") ? settings.getString("CUSTOM_RECEIVER_SERVER_URL") : "";
                String upnsUrl = settings.has("CUSTOM_UPNS_SERVER_URL") ? settings.getString("CUSTOM_UPNS_SERVER_URL") : "";
                AppPrefs.putString("CUSTOM_RECEIVER_SERVER_URL", receiverUrl, context);
                AppPrefs.putString("CUSTOM_UPNS_SERVER_URL", upnsUrl, context);
                if (TextUtils.isEmpty(receiverUrl)) {
                    Logger.info("SERVER_INFO", "UPMC CUSTOM URL is NULL");
                } else {
                    // For example, a value ending in /api becomes /api/; a value already ending in
                    // a slash is left unchanged.
                    if (!receiverUrl.endsWith("/")) {
                        receiverUrl = receiverUrl + "/";
                    }
                    FeatureFlags config = PushHandler.getInstance().getConfig(context);
                    // With no config, the URL is neither applied nor saved as RECEIVER_SERVER_URL,
                    // though the two custom keys above were already written.
                    if (config != null) {
                        Logger.info("SERVER_INFO", "UPMC SET [" + receiverUrl + "]");
                        config.setReceiverServerUrl(receiverUrl);
                        AppPrefs.putString("RECEIVER_SERVER_URL", receiverUrl, context);
                    }
                }
            } catch (JSONException e) {
                Logger.error("PushHandler", "[initPushConfigInfo] Check user settings.");
            }
        }
        // Logs the settings with two-space indentation, or the word null, whether or not the block
        // above succeeded.
        try {
            if (settings != null) {
                Logger.info("custom setting info", settings.toString(2));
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
     * URL settings are applied on every call. Only the first call, made while the flag is false,
     * initializes the handler and prefs and then applies and saves the custom settings.
     */
    public void initPushServer(Context context, JSONObject settings) {
        initPushConfigInfo(context, settings);
        if (this.initialized) {
            Logger.debug(TAG, "[initPushServer] Already Registered.");
            return;
        }
        // This runs initialize, which sets the flag, so any later call returns at the check above.
        getInstance().getPushClient(context);
        AppPrefs.initPrefs(context);
        applyCustomSettings(context, settings);
        AppPrefs.saveCustomSettings(context, settings);
    }

    /**
     * Initializes first if needed, because the confirmation is sent through the handler.
     */
    public void handleMessage(Context context, String payload) {
        if (!this.initialized) {
            initialize(context);
        }
        try {
            JSONObject message = new JSONObject(payload);
            MessageInfo messageInfo = new MessageInfo();
            String cuid;
            String psid;
            String messageId;
            String seqNo;
            String sender;
            String sendDate;
            // Without mps, every id comes from flat upper-case keys in the payload. With mps, ids
            // come from its lower-case keys, but PSID and CUID are read from prefs instead.
            if (!message.has("mps")) {
                cuid = AppPrefs.getJsonString(message, "CUID");
                psid = AppPrefs.getJsonString(message, "PSID");
                messageId = AppPrefs.getJsonString(message, "MESSAGEID");
                seqNo = AppPrefs.getJsonString(message, "SEQNO");
                sender = AppPrefs.getJsonString(message, "SENDERCODE");
                sendDate = AppPrefs.getJsonString(message, "SENDDATE");
                AppPrefs.putJsonValue(message, "DB_IN", "");
                messageInfo.setType("UPNS");
            } else {
                JSONObject mps = message.getJSONObject("mps");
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
            messageInfo.setVersion("2");
            messageInfo.setSeqNo(seqNo);
            messageInfo.setSender(sender);
            messageInfo.setSendDate(sendDate);
            messageInfo.setMessageId(messageId);
            messageInfo.setPsid(psid);
            messageInfo.setCuid(cuid);
            // A null config makes this throw; the catch below drops it, so no confirmation is
            // sent.
            messageInfo.setPushToken(PushHandler.getInstance().getConfig(context).getPushToken());
            PushHandler.getInstance().sendReceiveConfirm(context, messageInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    /**
     * Unlike initPushServer, this applies URL settings, saves custom settings and registers on
     * every call. With no network it returns before logging or initializing.
     */
    public void registerUserWithSettings(Context context, JSONObject settings) {
        if (!AppPrefs.isNetworkConnected(context)) {
            Logger.error(TAG, "[registerServiceAndUser] network is not connected.");
            return;
        }
        try {
            if (settings != null) {
                Logger.info("custom setting info", settings.toString(2));
            } else {
                Logger.info("custom setting info", "null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!this.initialized) {
            initialize(context);
        }
        try {
            initPushConfigInfo(context, settings);
            AppPrefs.saveCustomSettings(context, settings);
            String cname = "";
            // A missing key, or null settings, gives an empty string, and registration still goes
            // ahead with that value.
            String cuid = settings != null && settings.has("CUID") ? settings.getString("CUID") : "";
            if (settings != null && settings.has("CNAME")) {
                cname = settings.getString("CNAME");
            }
            PushHandler.getInstance().requestPermissionAndRegister(context, cuid, cname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * badgeCount must parse as an int, e.g. "3" sends 3; otherwise NumberFormatException reaches
     * the caller and nothing is broadcast.
     */
    public void sendBadgeCount(Context context, String badgeCount) {
        if (!this.initialized) {
            initialize(context);
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", AppPrefs.getActivityClassName(context));
        intent.putExtra("badge_count", Integer.parseInt(badgeCount));
        context.sendBroadcast(intent);
    }

    /**
     * Neither checks nor sets the initialized flag; it only restarts the handler's push service.
     */
    public void resetPush(Context context) {
        PushHandler.getInstance().startPushService(context);
    }

    /**
     * Initializes first so the handler is set up before unregisterPush, then clears the flag so
     * the next call initializes again.
     */
    public void unregister(Context context) {
        if (!this.initialized) {
            initialize(context);
        }
        PushHandler.getInstance().unregisterPush(context);
        this.initialized = false;
    }
}
