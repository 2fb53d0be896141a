/*
 * Drives push registration for the app through a lazily created singleton whose settings live in
 * static fields, which FcmTokenCallback also reads. initWithConfig parses an XML manifest from the
 * app's assets into a FeatureFlags object and many AppPrefs entries, then starts a UPNS or GCM
 * connection; it does this once per process, or again after reset. Registration, unregistration,
 * receive confirmations and service start/stop mostly work by broadcasting Intents tagged with a
 * BUNDLE extra. FCM token work runs on background AsyncTasks. Several public methods call init
 * first when config is still null, so callers there need no explicit init.
 */
package app.push;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import app.util3.FirebaseInitializer;

import callback.TokenCallback;

import common.DebugLog;
import common.ErrorLog;
import core.FeatureFlags;
import core.MessageInfo;
import common.PushInfo;
import common.ReconnectConfig;

import service.PushService2;
import service.ResultCallback;

import util.AppPrefs;
import util.ConnectionRetry;
import util.CryptoHelper;
import util.ProjectCodeProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class PushHandler {
    /**
     * Static, so the library info banner is logged once per process; reset does not clear it.
     */
    static boolean versionLogged = false;
    /**
     * Values for pushMode; registerPush switches pushMode to modeGcm when it takes the FCM-only
     * path.
     */
    public static int modeUpns = 1;
    public static int modeGcm = 2;
    String logTag = "UPNS";
    /**
     * Parsed settings shared across the package. FcmTokenCallback reads this field directly, so it
     * must be loaded before a token callback runs. It is null until the first successful parse and
     * again after reset.
     */
    static FeatureFlags config;
    public static int pushMode = modeUpns;
    private static PushHandler instance = null;
    /**
     * Guards the one-time part of initWithConfig. It is set even when parsing fails and cleared
     * only by reset.
     */
    public static boolean initialized = false;
    /**
     * Wall-clock time in milliseconds of the last accepted registerServiceAndUser call, used to
     * drop repeats that come too soon.
     */
    static long lastRegisterTime = 0;

    // 파라미터 CUID 빈값 입력 체크
    private boolean checkCuid(Context context, String cuid){
        // Config is loaded first because allowGuest comes from the manifest. Without allow-guest,
        // a null, empty or 'guest' cuid (any case) is refused: 'Guest' gives false, 'user01' gives
        // true. TextUtils.isEmpty short-circuits before toLowerCase, so a null cuid does not
        // throw.
        if (config == null) init(context);

        if(!config.isAllowGuest() && (TextUtils.isEmpty(cuid) || cuid.toLowerCase().equals("guest"))){
            ErrorLog.info("CUID IS Empty : "+cuid);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies the entries of the older '<package>.PUSH_CONFIG_40' preferences into AppPrefs,
     * guarded by KEY_IS_MIGRATION. The flag is set only after the loop finishes, or when the file
     * returns no entry map. An exception outside the per-entry catch leaves the flag false, so the
     * copy is retried on a later init. Only String, Boolean, Integer and Long values are carried
     * over; other types are skipped.
     */
    private void migratePrefs(Context context) {
        boolean migration = AppPrefs.getBoolean("KEY_IS_MIGRATION", context, false);
        if (migration == false) {
            try {
                String name = context.getPackageName() + ".PUSH_CONFIG_40";
                SharedPreferences settings = context.getApplicationContext().getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
                Map<String, ?> entries = settings.getAll();
                if (entries == null) {
                    AppPrefs.putBoolean("KEY_IS_MIGRATION", true, context);
                    return;
                }
                Set<String> keySet = entries.keySet();
                for (String key : keySet) {
                    Object o = entries.get(key);
                    try {
                        CryptoHelper cryptoHeler = CryptoHelper.getInstance(context);
                        // Both key and value of a string go through CryptoHelper.convert. If the
                        // value converts but the key throws, the converted value is stored under
                        // the raw key. If the value conversion throws, both are stored raw.
                        // Entries with an empty key are dropped.
                        if (o instanceof String) {
                            String value = settings.getString(key, "");
                            if (!TextUtils.isEmpty(key)) {
                                try {
                                    value = cryptoHeler.convert(value);
                                    String convertKey = cryptoHeler.convert(key);
                                    AppPrefs.putString(convertKey, value, context);
                                } catch (Exception nkey) {
                                    AppPrefs.putString(key, value, context);
                                }
                            }

                        } else if (o instanceof Boolean) {
                            boolean value = settings.getBoolean(key, false);
                            AppPrefs.putBoolean(key, value, context);
                        } else if (o instanceof Integer) {
                            int value = settings.getInt(key, 0);
                            AppPrefs.putInt(key, value, context);
                        } else if (o instanceof Long) {
                            long value = settings.getLong(key, 0);
                            AppPrefs.putLong(key, value, context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppPrefs.putBoolean("KEY_IS_MIGRATION", true, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the single instance on the first call. Its only instance field is logTag; the
     * settings it works with are static.
     */
    public static PushHandler getInstance() {
        if (instance == null) {
            instance = new PushHandler();
        }

        return instance;
    }

    private PushHandler() {

    }

    /**
     * Builds the prefix for the registration broadcast action: the app's package name, or the
     * configured agent package when agent-service-type is 'agent'. Only registerServiceAndUser
     * uses it. The unregister, confirm and start/stop broadcasts use the app's own package.
     */
    private String getActionPrefix(Context context) {
        String appPkgName = context.getPackageName();
        if (getConfig(context).getAgentServiceType().equals("agent")) {
            appPkgName = getConfig(context).getAgentPackageName();
        }
        return appPkgName;
    }

    /**
     * Asks for POST_NOTIFICATIONS through TedPermission, taking the rationale, denial and
     * settings-button texts from app resources, and passes the outcome to the listener.
     */
    private void requestPostNotifications(Context context, PermissionListener permissionlistener) {
        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                .setRationaleTitle(context.getString(R.string.permission_notice_title))
                .setDeniedMessage(context.getString(R.string.permission_notice))
                .setGotoSettingButtonText(context.getString(R.string.permission_setting))
                .check();
    }

    /**
     * Sends the UPNS registration broadcast for a user. MULTI mode passes an FCM token; the other
     * callers pass null.
     */
    private void registerServiceAndUser(Context context, String cuid, String cname, String fcmToken) {
        if (!checkCuid(context, cuid)) return;

        // Calls that come ReconnectConfig.minRegisterInterval ms or less after the last accepted
        // call are dropped. With an interval of 3000 and a last call at 10000, a call at 13000 is
        // dropped (3000 <= 3000) and one at 13001 goes through. The time is recorded before the
        // work below, so an accepted call uses up the window even if a later step fails.
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastRegisterTime) <= ReconnectConfig.minRegisterInterval) {
            ErrorLog.verbose("not yet time to regServiceAndUser.");
            return;
        } else {
            lastRegisterTime = nowTime;
        }

        // In inapp mode, the push service is started first if it is not running, but only when a
        // UPNS server URL has been stored.
        if (getConfig(context).getAgentServiceType().equals("inapp") && !AppPrefs.isServiceStarted(context)) {
            if (AppPrefs.getStringOrDefault("UPNS_SERVER_URL", context, null) != null)
                startPushService(context);

            DebugLog.debug("PushHandler", "[registerUpnsServiceAndUser] start pushservice!!");
        }

        AppPrefs.putEncryptedString("CNAME", cname, context);

        PushInfo pushInfo = new PushInfo();
        pushInfo.setToken(fcmToken);
        pushInfo.setDeviceId(AppPrefs.getDeviceId(context));
        pushInfo.setCuid(cuid);
        pushInfo.setPackageName(AppPrefs.getAppPackage(context));
        // The PSID comes from the UPNS store, not from GCM_PSID.
        pushInfo.setPsid(AppPrefs.getString("UPNS_PSID", context));
        String pushType = config.getPushType();

        // A non-GCM push type is sent as 'UPNC' when data-encryption was enabled in the manifest.
        // For example, UPNS with data-encryption 'y' becomes UPNC, while GCM is sent unchanged.
        if (!config.getPushType().equals("GCM")) {
            if (config.isDataEncryption()) {
                pushType = "UPNC";
            }
        }

        pushInfo.setPushType(pushType);
        pushInfo.setAppKey(config.getAppKey());
        pushInfo.setVersion(config.getVersion());
        pushInfo.setDeviceType(config.getDeviceType());
        pushInfo.setCustomerCode(config.getCustomerCode());
        pushInfo.setCname(cname);

        String actionPrefix = getActionPrefix(context);

        Intent serviceIntent = new Intent(actionPrefix + ".ACTION_UPNS");
        serviceIntent.putExtra("BUNDLE", ".UPNS_REG_SERVICE_AND_USER");
        serviceIntent.putExtra("regist_push_info", pushInfo);

        DebugLog.debug("PushHandler", "[registerUpnsServiceAndUser] sendBroadcast!!");
        AppPrefs.sendBroadcast(context, serviceIntent);
    }

    /**
     * Runs on the AsyncTask thread pool. It deletes the current FCM token, then builds a PushInfo
     * with the stored GCM_PSID and hands it to a ResultCallback, whose result is broadcast as
     * ACTION_COMPLETED with API_TYPE GCM. Any exception is printed and swallowed.
     */
    private void unregisterGcm(Context context) {
        AsyncTask<Void, Void, String> unregisterGcmTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    if (config == null) init(context);
                    FirebaseInitializer.initialize(context);
                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                    firebaseMessaging.deleteToken();
                    String psid = AppPrefs.getString("GCM_PSID", context);
                    PushInfo pushInfo = new PushInfo();
                    // With policy 'user' the stored CUID is sent, falling back to 'GUEST'; any
                    // other policy sends 'GUEST'. CNAME falls back to 'GUEST' in both cases.
                    if (config.getPolicy().equals("user")) {
                        pushInfo.setCuid(AppPrefs.getStringOrDefault("CUID", context, "GUEST"));
                    } else {
                        pushInfo.setCuid("GUEST");
                        ErrorLog.notice("UnRegister GCM [ GUEST ]");
                    }
                    pushInfo.setCname(AppPrefs.getStringOrDefault("CNAME", context, "GUEST"));
                    pushInfo.setDeviceId(AppPrefs.getDeviceId(context));
                    pushInfo.setPackageName(AppPrefs.getAppPackage(context));
                    pushInfo.setPushType("GCM");
                    pushInfo.setPsid(psid);
                    ResultCallback unregisCallBack = new ResultCallback() {
                        @Override
                        public void onResult(Map resultCode) {
                            DebugLog.debug("unregisterGcmService", "[unregisterGcmService] task Completed! resultCode : " + resultCode.toString());
                            Intent serviceIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                            serviceIntent.putExtra("API_TYPE", "GCM");
                            serviceIntent.putExtra("BUNDLE", ".UNREG_PUSHSERVICE");
                            // The whole result map travels as its toString text in RESULT.
                            serviceIntent.putExtra("RESULT", resultCode.toString());

                            AppPrefs.sendBroadcast(context, serviceIntent);
                        }
                    };
                    unregisCallBack.start(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        };
        unregisterGcmTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Asks the UPNS side to unregister by broadcast. No PushInfo is attached, and the app's own
     * package name is used even in agent mode.
     */
    private void unregisterUpns(Context context) {
        String actionPrefix = context.getPackageName();
        Intent serviceIntent = new Intent(actionPrefix + ".ACTION_UPNS");
        serviceIntent.putExtra("BUNDLE", ".UPNS_UNREG_PUSHSERVICE");
        AppPrefs.sendBroadcast(context, serviceIntent);
    }

    /**
     * Runs init when config is null, so after reset this call triggers a fresh manifest parse.
     */
    public FeatureFlags getConfig(Context context) {
        if (config == null) init(context);
        return config;
    }

    public String getCuid(Context context) {
        // Reads the stored CUID. Of the registration paths here, only FcmTokenCallback writes it,
        // and only when the push type is GCM.
        return AppPrefs.getString("CUID", context);
    }

    public String getPsid(Context context) {
        // Reads config without calling init, so config must already be loaded. A GCM push type
        // returns the stored FCM token; every other type, including ALL and MULTI, returns the
        // UPNS PSID.
        if (config.getPushType().equals("GCM")) {
            return AppPrefs.getString("GCM_PSID", context);
        }
        return AppPrefs.getString("UPNS_PSID", context);
    }

    /**
     * Passes no JSON settings, so custom URLs stored earlier are left untouched.
     */
    public void init(Context context) {
        initWithConfig(context, null);
    }

    /**
     * Applies optional custom server URLs, then parses the asset manifest into a new FeatureFlags
     * and AppPrefs and starts the connection. The parse runs on the first call, or the first after
     * reset. Most tags fall back to a default when missing. Some missing tags throw into the outer
     * catch, which skips the rest of the parse but still connects and marks the handler
     * initialized.
     */
    public void initWithConfig(Context context, JSONObject setting) {
        Document doc = null;
        final String MANIFEST = "res/Manifest.xml";

        if (!versionLogged) {
            Log.i(logTag, "============================ Push Library Info ============================");
            Log.i(logTag, "Push Library Release Version : 5.2.0.13");
            Log.i(logTag, "Push Library Release Date : 2023.08.23");
            Log.i(logTag, "Push Library Release TYPE : FCM");
            Log.i(logTag, "===========================================================================");

            versionLogged = true;
        }

        // Apply the custom server URLs passed in by the caller.
        if (setting != null) {
            try {
                // A key missing from the JSON stores an empty string, which clears any custom URL
                // saved earlier. Only the receiver URL is applied to a live config right away. On
                // the first call config is still null, so the parse below reads the stored custom
                // URL instead.
                String customReceiverUrl = "";
                String customUPNSUrl = "";
                if (setting.has("CUSTOM_RECEIVER_SERVER_URL")) {
                    customReceiverUrl = setting.getString("CUSTOM_RECEIVER_SERVER_URL");
                }
                if (setting.has("CUSTOM_UPNS_SERVER_URL")) {
                    customUPNSUrl = setting.getString("CUSTOM_UPNS_SERVER_URL");
                }

                AppPrefs.putEncryptedString("CUSTOM_RECEIVER_SERVER_URL", customReceiverUrl, context);
                AppPrefs.putEncryptedString("CUSTOM_UPNS_SERVER_URL", customUPNSUrl, context);

                if (config != null && !TextUtils.isEmpty(customReceiverUrl)) {
                    // For example, 'host/api' becomes 'host/api/'.
                    if (!customReceiverUrl.endsWith("/")) customReceiverUrl += "/";
                    config.setReceiverServerUrl(customReceiverUrl);
                    AppPrefs.putEncryptedString("RECEIVER_SERVER_URL", customReceiverUrl, context);
                }
                Log.i("Push", "CUSTOM URL SETTIING[" + customReceiverUrl + "]");
            } catch (JSONException e) {
                DebugLog.error("PushHandler", "[initPushConfigInfo] Check user settings.");
            }
        }

        // Everything below runs once, until reset clears initialized.
        if (!initialized) {
            PushService2.getInstance().initialize();

            // Cache the receivers declared for each action
            final String[] actions = {
                    ".UPNS_MESSAGE_ARRIVED",
                    ".GCM_MESSAGE_ARRIVED",
                    ".ACTION_COMPLETED",
                    ".ACTION_GCM",
                    ".ACTION_UPNS"
            };

            ReceiverResolver resolver = new ReceiverResolver(context);
            for (String action : actions) {
                // An action is resolved only when no cached value exists, so a repeated init
                // reuses the earlier lookups.
                if (AppPrefs.getCachedValue(action) == null) {
                    List<String> resultReceivers = resolver.findReceivers(new String[]{action});
                    AppPrefs.putReceiverList(action, (ArrayList<String>) resultReceivers);
                }
            }
            InputStream is = null;

            try {
                // The asset path can be overridden through KEY_MANIFEST_FILE; an empty stored
                // value falls back to res/Manifest.xml.
                String fileName = AppPrefs.getStringWithFallback("KEY_MANIFEST_FILE", context, MANIFEST);
                if (TextUtils.isEmpty(fileName)) fileName = MANIFEST;

                is = context.getAssets().open(fileName);
                DocumentBuilder db = DocumentBuilderFactory.newInstance()
                        .newDocumentBuilder();
                doc = db.parse(new InputSource(is));
                doc.getDocumentElement().normalize();
                // config is replaced only after the file has opened and parsed, so an unreadable
                // manifest leaves the previous config, or null, in place. Push type and service
                // mode start as UPNS until a receiver element sets them.
                config = new FeatureFlags();

                config.setPushType("UPNS");
                config.setServiceMode("UPNS");

                try {
                    // Any failure here, such as a missing or empty security-indexes element,
                    // selects the built-in index list, turns security off and writes
                    // KEY_IS_SECURITY false. The success path does not write that key.
                    NodeList nodeList = doc.getElementsByTagName("security-indexes");
                    String indexes = nodeList.item(0).getChildNodes().item(0).getNodeValue();
                    config.setSecurityIndexes(indexes);
                    config.setSecurityEnabled(true);
                } catch (Exception e) {
                    DebugLog.debug("init", "security-indexes defalut setting.");
                    config.setSecurityIndexes("0x4ba 0x36e 0x72f 0x7ab 0x243 0x276 0x4fa 0x77d 0x598 0x72e 0x21b 0x5de 0x267 0x296 0x5f2 0x694");
                    config.setSecurityEnabled(false);
                    AppPrefs.setBooleanFlag("KEY_IS_SECURITY", false, context);
                }

                boolean isNewTag = false;
                String projectCode = null;

                // The project code is looked up in this order: the project-id tag, then
                // ProjectCodeProvider; if it is still empty, the app-id tag, then
                // ProjectCodeProvider again. Finding either tag sets isNewTag, which later forces
                // the push type to GCM and skips the preference migration.
                try {
                    NodeList nodeList = doc.getElementsByTagName("project-id");
                    if (nodeList != null && nodeList.item(0) != null) {
                        projectCode = nodeList.item(0).getChildNodes().item(0).getNodeValue();
                        isNewTag = true;
                        ErrorLog.info("project code :: " + projectCode);
                    } else {
                        projectCode = ProjectCodeProvider.getProjectCode(context);
                    }
                } catch (Exception e) {
                    projectCode = ProjectCodeProvider.getProjectCode(context);
                }

                if (TextUtils.isEmpty(projectCode)) {

                    try {
                        NodeList nodeList = doc.getElementsByTagName("app-id");
                        if (nodeList != null && nodeList.item(0) != null) {
                            projectCode = nodeList.item(0).getChildNodes().item(0).getNodeValue();
                            isNewTag = true;
                            ErrorLog.info("project code :: " + projectCode);
                        } else {
                            projectCode = ProjectCodeProvider.getProjectCode(context);
                        }
                    } catch (Exception e) {
                        projectCode = ProjectCodeProvider.getProjectCode(context);
                    }

                }

                // The search covers the whole document, so a log element inside a receiver can
                // match here; the first one in document order wins. A value of 'y' in any case
                // enables debug logging, saves the file-log flag as Y and copies DebugLog's level
                // into ErrorLog.
                NodeList logNodeList = doc.getElementsByTagName("log");
                if (logNodeList != null && logNodeList.item(0) != null) {
                    String level = logNodeList.item(0).getChildNodes().item(0).getNodeValue();
                    boolean isDebug = level.equalsIgnoreCase("y") ? true : false;
                    DebugLog.setDebugEnabled(isDebug);

                    if (isDebug) {
                        DebugLog.saveFileLogFlag("Y", context);
                        ErrorLog.logLevel = DebugLog.logLevel;
                    } else {
                        DebugLog.saveFileLogFlag("N", context);
                    }
                }

                NodeList optionList = doc.getElementsByTagName("option");
                // With no option element, storage encryption is switched on and the other option
                // keys keep whatever was stored before.
                if (optionList == null || optionList.getLength() == 0) {
                    AppPrefs.putBoolean("KEY_IS_ENCRYPTION", true, context);
                } else {
                    // Each option element is applied in turn, so a later one overwrites values
                    // from an earlier one. A missing child tag throws on item(0) and lands in that
                    // tag's catch, which writes the default.
                    for (int i = 0; i < optionList.getLength(); i++) {
                        Element optionElement = (Element) optionList.item(i);
                        try {
                            String isEncrypted = optionElement.getElementsByTagName("storage-encrypt").item(0).getChildNodes().item(0).getNodeValue();
                            // Empty or 'y' enables storage encryption; any other value disables
                            // it.
                            if (TextUtils.isEmpty(isEncrypted) || isEncrypted.equalsIgnoreCase("y")) {
                                AppPrefs.putBoolean("KEY_IS_ENCRYPTION", true, context);
                            } else {
                                AppPrefs.putBoolean("KEY_IS_ENCRYPTION", false, context);
                            }
                        } catch (Exception e) {
                            AppPrefs.putBoolean("KEY_IS_ENCRYPTION", true, context);
                        }

                        try {
                            String hostName = optionElement.getElementsByTagName("openssl-hostname").item(0).getChildNodes().item(0).getNodeValue();
                            if (TextUtils.isEmpty(hostName)) {
                                AppPrefs.putEncryptedString("KEY_OPENSSL_HOSTNAME", "", context);
                            } else {
                                AppPrefs.putEncryptedString("KEY_OPENSSL_HOSTNAME", hostName, context);
                            }
                        } catch (Exception e) {
                            AppPrefs.putEncryptedString("KEY_OPENSSL_HOSTNAME", "", context);
                        }
                        try {
                            String permissionPass = optionElement.getElementsByTagName("permission-pass").item(0).getChildNodes().item(0).getNodeValue();
                            // Empty, missing or 'n' stores PERMISSION_PASS true, and
                            // requestPermissionAndRegister prompts only while it is true. Any
                            // other value, such as 'y', stores false and skips the prompt.
                            if (TextUtils.isEmpty(permissionPass) || permissionPass.equalsIgnoreCase("n")) {
                                AppPrefs.putBoolean("PERMISSION_PASS", true, context);
                            } else {
                                AppPrefs.putBoolean("PERMISSION_PASS", false, context);
                            }
                        } catch (Exception e) {
                            AppPrefs.putBoolean("PERMISSION_PASS", true, context);
                        }
                        try {
                            String refreshToken = optionElement.getElementsByTagName("refresh-token").item(0).getChildNodes().item(0).getNodeValue();
                            // Only 'y' after trimming and lowercasing turns refresh-token on, so '
                            // Y ' is on and 'yes' is off. broadcast-fcm below follows the same
                            // rule.
                            if (TextUtils.isEmpty(refreshToken)) AppPrefs.setRefreshToken(context, false);
                            else if (refreshToken.trim().toLowerCase().equals("y")) AppPrefs.setRefreshToken(context, true);
                            else AppPrefs.setRefreshToken(context, false);
                        } catch (Exception e) {
                            AppPrefs.setRefreshToken(context, false);
                        }
                        try {
                            String broadcastFcm = optionElement.getElementsByTagName("broadcast-fcm").item(0).getChildNodes().item(0).getNodeValue();
                            if (TextUtils.isEmpty(broadcastFcm)) AppPrefs.setBroadcastFcm(context, false);
                            else if (broadcastFcm.trim().toLowerCase().equals("y")) AppPrefs.setBroadcastFcm(context, true);
                            else AppPrefs.setBroadcastFcm(context, false);
                        } catch (Exception e) {
                            AppPrefs.setBroadcastFcm(context, false);
                        }
                    }
                }

                // Migration is considered only for manifests without project-id or app-id. With
                // storage encryption off, the old preferences are copied once. With it on,
                // KEY_IS_MIGRATION is reset to false, so a later init with encryption off copies
                // them again.
                if (!isNewTag) {
                    if (!AppPrefs.getBoolean("KEY_IS_ENCRYPTION", context, true)) {
                        migratePrefs(context);
                    } else {
                        AppPrefs.putBoolean("KEY_IS_MIGRATION", false, context);
                    }
                }

                NodeList nl = doc.getElementsByTagName("receiver");

                // Every receiver element is processed, and a later one overwrites settings from an
                // earlier one.
                for (int i = 0; i < nl.getLength(); i++) {
                    Element el = (Element) nl.item(i);

                    try {
                        // Only 'y' (any case) turns file logging on. A missing tag sets the flag
                        // false without calling disableFileLog.
                        String fileLog = el.getElementsByTagName("file-log").item(0).getChildNodes().item(0).getNodeValue();
                        config.setFileLog(fileLog.toLowerCase().equals("y"));

                        DebugLog.debug("init", "file log :" + config.isFileLog());

                        if (config.isFileLog()) {

                            DebugLog.enableFileLog(context, "Y", true);
                        } else {
                            DebugLog.disableFileLog();
                        }
                    } catch (Exception e) {
                        DebugLog.debug("init", "allow-guest defalut setting : true");
                        config.setFileLog(false);
                    }

                    try {
                        String allowGuest = el.getElementsByTagName("allow-guest").item(0).getChildNodes().item(0).getNodeValue();
                        // A missing allow-guest tag allows guests, and checkCuid then accepts
                        // empty or 'guest' ids.
                        config.setAllowGuest(allowGuest.toLowerCase().equals("y"));

                        DebugLog.debug("init", "allow-guest :" + config.isAllowGuest());
                    } catch (Exception e) {
                        DebugLog.debug("init", "allow-guest defalut setting : true");
                        config.setAllowGuest(true);
                    }

                    // A stored EDIT_PUSH_TYPE overrides the manifest, and a project-id or app-id
                    // manifest forces GCM over both. The android-push-type lookup has no local
                    // catch, so when that tag is missing the outer catch ends the parse here.
                    String pushType = AppPrefs.getString("EDIT_PUSH_TYPE", context);
                    if (isNewTag) pushType = "GCM";

                    if (!TextUtils.isEmpty(pushType)) {
                        DebugLog.debug("android - push - type  EDIT_PUSH_TYPE", "pushtype [" + pushType + "]");
                    } else {
                        pushType = el.getElementsByTagName("android-push-type").item(0).getChildNodes().item(0).getNodeValue();
                        DebugLog.debug("android - push - type ", "pushtype [" + pushType + "]");
                    }

                    // FCM and GCM count as one type from here on; 'FCM' is stored as 'GCM'.
                    if (pushType.equals("FCM")) {
                        pushType = "GCM";
                    }

                    // ALL and MULTI keep their name as the push type but run the UPNS service
                    // mode. Any other type is used as the service mode too.
                    switch (pushType) {
                        case "ALL":
                        case "MULTI":
                            config.setServiceMode("UPNS");
                            break;
                        default:
                            config.setServiceMode(pushType);
                    }
                    config.setPushType(pushType);

                    DebugLog.debug("android - push - type  ", "setpushtype [" + config.getPushType() + "]");
                    DebugLog.debug("android - push - type  ", "propertyPushType [" + config.getPropertyPushType() + "]");

                    String dataEncryption = "n";
                    try {
                        dataEncryption = el.getElementsByTagName("data-encryption").item(0).getChildNodes().item(0).getNodeValue();
                    } catch (Exception e) {
                    }

                    // Data encryption replaces the service mode set above with UPNC, and
                    // registerServiceAndUser reads the flag later.
                    if (!TextUtils.isEmpty(dataEncryption) && dataEncryption.toLowerCase().trim().equals("y")) {
                        config.setServiceMode("UPNC");
                        config.setDataEncryption(true);
                    }

                    // API_TYPE records the normalized push type, for example GCM for an FCM
                    // manifest.
                    AppPrefs.putEncryptedString("API_TYPE", config.getPushType(), context);
                    DebugLog.debug("init", "data-encryption : " + dataEncryption);

                    try {
                        String page = el.getElementsByTagName("page").item(0).getChildNodes().item(0).getNodeValue();

                        // One leading slash is removed, so '/main' becomes 'main'.
                        if (page.startsWith("/")) {
                            int length = page.length();
                            page = page.substring(1, length);
                        }
                        config.setPage(page);
                    } catch (Exception e) {
                        DebugLog.info("PushHandler", "page tag default setting.");
                        config.setPage("");
                    }

                    String url = "";

                    try {
                        url = el.getElementsByTagName("server").item(0).getChildNodes().item(0).getNodeValue();
                    } catch (Exception e) {
                        DebugLog.error("PushHandler", "Not exist upmc server tag.");
                    }

                    // A stored custom receiver URL takes precedence over the manifest server tag.
                    // A trailing slash is always ensured, so with neither present the URL becomes
                    // '/'.
                    if (!AppPrefs.getStringOrDefault("CUSTOM_RECEIVER_SERVER_URL", context, "").equals("")) {
                        url = AppPrefs.getString("CUSTOM_RECEIVER_SERVER_URL", context);
                    }

                    if (!url.endsWith("/")) {
                        url += "/";
                    }

                    config.setReceiverServerUrl(url);
                    AppPrefs.putEncryptedString("RECEIVER_SERVER_URL", url, context);

                    String logUrl = "";
                    try {
                        logUrl = el.getElementsByTagName("log-server").item(0).getChildNodes().item(0).getNodeValue();
                    } catch (Exception e) {
                        DebugLog.warning("PushHandler", "Not exist log server tag.");
                    }

                    // A custom log URL takes precedence too. An empty result is stored as empty,
                    // and config keeps its previous log URL.
                    if (!AppPrefs.getStringOrDefault("CUSTOM_LOG_SERVER_URL", context, "").equals("")) {
                        logUrl = AppPrefs.getString("CUSTOM_LOG_SERVER_URL", context);
                    }

                    if (TextUtils.isEmpty(logUrl)) {
                        AppPrefs.putEncryptedString("LOG_SERVER_URL", logUrl, context);
                    } else {
                        if (!logUrl.endsWith("/")) logUrl += "/";

                        config.setLogServerUrl(logUrl);
                        AppPrefs.putEncryptedString("LOG_SERVER_URL", logUrl, context);
                    }

                    NodeList timeoutList = el.getElementsByTagName("timeout");
                    if (timeoutList != null && timeoutList.item(0) != null) {
                        // The raw text goes to config, then is parsed with no trimming and no
                        // local catch. A non-numeric or padded value therefore ends the parse
                        // through the outer catch.
                        String timeoutStr = timeoutList.item(0).getChildNodes().item(0).getNodeValue();
                        config.setReceiverTimeout(timeoutStr);
                        int timeoutInt = Integer.parseInt(timeoutStr);
                        AppPrefs.putTimeout("KEY_RECEIVER_SERVER_TIMEOUT", timeoutInt, context);
                    }

                    // Repeats the document-level log handling, limited to this receiver's first
                    // log element.
                    NodeList logList = el.getElementsByTagName("log");
                    Node logLevel = logList.item(0);
                    if (logLevel != null) {
                        String level = logList.item(0).getChildNodes().item(0).getNodeValue();
                        boolean isDebug = level.equalsIgnoreCase("y") ? true : false;
                        DebugLog.setDebugEnabled(isDebug);

                        if (isDebug) {
                            DebugLog.saveFileLogFlag("Y", context);
                            ErrorLog.logLevel = DebugLog.logLevel;
                        } else {
                            DebugLog.saveFileLogFlag("N", context);
                        }
                    }

                    try {
                        // Missing tags default to device-type 'mobile', version '4.0' and an empty
                        // customer-code. These values and the app key go into every registration
                        // PushInfo.
                        String deviceType = el.getElementsByTagName("device-type").item(0).getChildNodes().item(0).getNodeValue();
                        config.setDeviceType(deviceType);
                    } catch (Exception e) {
                        DebugLog.error("PushHandler", "device-type tag default setting.");
                        config.setDeviceType("mobile");
                    }

                    try {
                        String version = el.getElementsByTagName("version").item(0).getChildNodes().item(0).getNodeValue();
                        config.setVersion(version);
                    } catch (Exception e) {
                        DebugLog.error("PushHandler", "version tag default setting.");
                        config.setVersion("4.0");
                    }

                    try {
                        String customerCode = el.getElementsByTagName("customer-code").item(0).getChildNodes().item(0).getNodeValue();
                        config.setCustomerCode(customerCode);
                    } catch (Exception e) {
                        DebugLog.warning("PushHandler", "customer-code tag default setting.");
                        config.setCustomerCode("");
                    }

                    // Defaults to 'user'. unregisterGcm and the ALL branch of registerPush send
                    // the real user only under this policy.
                    try {
                        String policy = el.getElementsByTagName("policy").item(0).getChildNodes().item(0).getNodeValue();
                        config.setPolicy(policy);
                    } catch (Exception e) {
                        DebugLog.error("PushHandler", "policy tag default setting.");
                        config.setPolicy("user");
                    }

                    // Only 'y' (any case) stores true; a missing tag stores false.
                    try {
                        String showInfo = el.getElementsByTagName("show-fail-acquire-token").item(0).getChildNodes().item(0).getNodeValue();
                        boolean showInfoMessage = showInfo.toLowerCase().equals("y") ? true : false;
                        AppPrefs.setBooleanFlag("KEY_IS_TOKEN_ACQUIRE_INFO", showInfoMessage, context);
                        DebugLog.warning("PushHandler", "show token info : " + showInfoMessage);
                    } catch (Exception e) {
                        AppPrefs.setBooleanFlag("KEY_IS_TOKEN_ACQUIRE_INFO", false, context);
                    }

                    try {
                        // Sender IDs are read only for GCM or FCM push types, or for ALL or MULTI.
                        // gcm-sender-id is preferred, and fcm-sender-id is used when no gcm
                        // element exists. An empty gcm element throws, and the catch then reads
                        // fcm-sender-id alone. The ID is also copied to the static
                        // ReconnectConfig.
                        if (config.getPushType().equals("GCM") || config.getPushType().equals("FCM") || (config.getPropertyPushType().equals("ALL") || config.getPropertyPushType().equals("MULTI"))) {
                            NodeList senderList = el.getElementsByTagName("gcm-sender-id");
                            String senderId = "";

                            if (senderList == null || senderList.getLength() <= 0) {
                                senderList = el.getElementsByTagName("fcm-sender-id");
                            }
                            senderId = senderList.item(0).getChildNodes().item(0).getNodeValue();

                            if (TextUtils.isEmpty(senderId)) {
                                senderList = el.getElementsByTagName("fcm-sender-id");
                            }
                            senderId = senderList.item(0).getChildNodes().item(0).getNodeValue();
                            config.setFcmSenderId(senderId);
                            ReconnectConfig.fcmSenderId = senderId;
                        }
                    } catch (Exception e) {
                        try {
                            String senderId = el.getElementsByTagName("fcm-sender-id").item(0).getChildNodes().item(0).getNodeValue();
                            config.setFcmSenderId(senderId);
                            ReconnectConfig.fcmSenderId = senderId;
                        } catch (Exception e2) {
                            ErrorLog.warning("Not declared SENDER ID");
                        }
                    }

                    try {
                        // use-phone_number and use-permission both default to false when missing;
                        // 'y' in any case turns them on.
                        String phoneNumberUse = el.getElementsByTagName("use-phone_number").item(0).getChildNodes().item(0).getNodeValue();
                        boolean phoneNumberUseBoolean = phoneNumberUse.toLowerCase().equals("y") ? true : false;
                        AppPrefs.setUsePhoneNumber(context, phoneNumberUseBoolean);
                    } catch (Exception e) {
                        DebugLog.error("PushHandler", "use-phone_number tag default setting. = false");
                        AppPrefs.setUsePhoneNumber(context, false);
                    }

                    try {
                        String usePermission = el.getElementsByTagName("use-permission").item(0).getChildNodes().item(0).getNodeValue();
                        config.setUseReceivePermission("Y".equalsIgnoreCase(usePermission));
                        DebugLog.debug("PushHandler", "useReceivePermission: " + usePermission);
                    } catch (Exception e) {
                        DebugLog.debug("PushHandler", "use-permission tag default setting. useReceivePermission: N");
                        config.setUseReceivePermission(false);
                    }

                }
                NodeList umpcList = doc.getElementsByTagName("umpc");
                // Each umpc element sets the UMPC server URL and timeout. A custom URL overrides
                // the tag and a trailing slash is added, so an absent server is stored as '/'.
                for (int i = 0; i < umpcList.getLength(); i++) {
                    Element el = (Element) umpcList.item(i);
                    String serverUrl = "";
                    try {
                        serverUrl = el.getElementsByTagName("server").item(0).getChildNodes().item(0).getNodeValue();
                    } catch (Exception e) {
                        DebugLog.error("PushHandler", "Not exist umpc server tag.");
                    }

                    try {
                        if (!TextUtils.isEmpty(AppPrefs.getStringOrDefault("CUSTOM_UMPC_SERVER_URL", context, ""))) {
                            serverUrl = AppPrefs.getString("CUSTOM_UMPC_SERVER_URL", context);
                        }

                        if (!serverUrl.endsWith("/")) {
                            serverUrl += "/";
                        }

                        if (!TextUtils.isEmpty(serverUrl)) {
                            AppPrefs.putEncryptedString("UMPC_SERVER_URL", serverUrl, context);
                            DebugLog.warning("PushHandler", "umpc url : " + serverUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The timeout text is trimmed before parsing; a missing or non-numeric
                        // value stores 30000.
                        String strTimeOut = el.getElementsByTagName("timeout").item(0).getChildNodes().item(0).getNodeValue();
                        AppPrefs.putTimeout("UMPC_UMPC_TIMEOUT", Integer.parseInt(strTimeOut.trim()), context);
                    } catch (Exception e) {
                        AppPrefs.putTimeout("UMPC_UMPC_TIMEOUT", 30000, context);
                    }
                }

                // PACKAGE_NAME holds the project code resolved above, not the Android package
                // name.
                String packageName = projectCode;
                AppPrefs.putEncryptedString("PACKAGE_NAME", packageName, context);

                // The upns section is read only for non-GCM push types, including ALL and MULTI.
                if (!config.getPushType().equals("GCM")) {
                    // UPNS
                    NodeList upnsList = doc.getElementsByTagName("upns");
                    for (int i = 0; i < upnsList.getLength(); i++) {
                        Element el = (Element) upnsList.item(i);
                        if (el != null) {
                            // getElementsByTagName returns an empty list rather than null. A
                            // missing agent-service-type therefore makes item(0) null, and the
                            // exception ends the parse through the outer catch.
                            NodeList serviceTypeList = el.getElementsByTagName("agent-service-type");
                            if (serviceTypeList != null) {
                                String agentServiceType = serviceTypeList.item(0).getChildNodes().item(0).getNodeValue();
                                config.setAgentServiceType(agentServiceType);
                            }

                            // Agent mode also reads the agent APK name, the package name that
                            // getActionPrefix uses, and the class path.
                            if ("agent".equals(config.getAgentServiceType())) {

                                NodeList serviceApkNameList = el.getElementsByTagName("agent-apk-name");
                                if (serviceApkNameList != null) {
                                    String apkName = serviceApkNameList.item(0).getChildNodes().item(0).getNodeValue();
                                    config.setAgentApkName(apkName);
                                }

                                NodeList serviceAgentPackageNameList = el.getElementsByTagName("agent-package-name");
                                if (serviceAgentPackageNameList != null) {
                                    String agentPackageName = serviceAgentPackageNameList.item(0).getChildNodes().item(0).getNodeValue();
                                    config.setAgentPackageName(agentPackageName);
                                }

                                NodeList agentClassPathList = el.getElementsByTagName("agent-classpath");
                                if (agentClassPathList != null) {
                                    String agentClassPath = agentClassPathList.item(0).getChildNodes().item(0).getNodeValue();
                                    config.setAgentClassPath(agentClassPath);
                                }
                            }

                            if (!config.getPushType().equals("GCM")) {

                                try {
                                    String agentServerUrl = el.getElementsByTagName("agent-server-url").item(0).getChildNodes().item(0).getNodeValue();
                                } catch (Exception e) {
                                    DebugLog.debug("PushHandler", "Not exist agent-server-url tag.");
                                }

                                String url = "";
                                if (!AppPrefs.getStringOrDefault("CUSTOM_UPNS_SERVER_URL", context, "").equals("")) {
                                    url = AppPrefs.getString("CUSTOM_UPNS_SERVER_URL", context);
                                }

                                {
                                    // The restart interval from the manifest is multiplied by 1000
                                    // before it is stored as milliseconds. '30' stores 30000, and
                                    // a missing tag uses '60', which stores 60000. The retry count
                                    // is set to 10 on both paths. A non-numeric value still stores
                                    // the raw string but leaves the millisecond value unchanged.
                                    String restartInterval = "60";

                                    NodeList restartIntervalList = el.getElementsByTagName("agent-restart-interval");
                                    if (restartIntervalList == null || restartIntervalList.item(0) == null) {
                                        AppPrefs.putEncryptedString("RESTART_INTERVAL", restartInterval, context);
                                        ErrorLog.info("restart interval (default setting) :" + restartInterval);
                                        long longRestartInterval = 60;
                                        longRestartInterval = longRestartInterval * 1000;
                                        AppPrefs.putRestartIntervalMillis(longRestartInterval, context);
                                        AppPrefs.putRetryCount(10, context);

                                    } else {

                                        restartInterval = restartIntervalList.item(0).getChildNodes().item(0).getNodeValue();
                                        config.setRestartInterval(restartInterval);
                                        try {
                                            long longRestartInterval = Long.parseLong(restartInterval);
                                            ErrorLog.warning("restart interval : " + longRestartInterval);
                                            longRestartInterval = longRestartInterval * 1000;
                                            AppPrefs.putRestartIntervalMillis(longRestartInterval, context);
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }

                                        AppPrefs.putEncryptedString("RESTART_INTERVAL", restartInterval, context);
                                        AppPrefs.putRetryCount(10, context);
                                    }
                                }

                                // Stored only when the tag is present; otherwise the previous
                                // KEY_RECEIVE_CONFIRM_TYPE stays.
                                NodeList receiveConfirmList = el.getElementsByTagName("agent-receive-confirm");
                                if (receiveConfirmList != null && receiveConfirmList.item(0) != null) {
                                    String receiveConfirmType = receiveConfirmList.item(0).getChildNodes().item(0).getNodeValue();
                                    config.setAgentReceiveConfirm(receiveConfirmType);
                                    AppPrefs.putEncryptedString("KEY_RECEIVE_CONFIRM_TYPE", receiveConfirmType, context);
                                }

                                try {
                                    String reconnectIntervlStr = el.getElementsByTagName("reconnect-interval").item(0).getChildNodes().item(0).getNodeValue();
                                    // One value sets all three intervals. Three or more values set
                                    // them in order and ignore extras. Each is multiplied by 1000:
                                    // '5' gives 5000/5000/5000 and '5,10,20' gives
                                    // 5000/10000/20000. Exactly two values, such as '5,10', change
                                    // nothing. A missing or non-numeric tag keeps the current
                                    // values.
                                    String[] reconnectInterval = reconnectIntervlStr.split(",");
                                    if (reconnectInterval != null && reconnectInterval.length == 1) {
                                        int reConnect1 = (Integer.parseInt(reconnectInterval[0].trim())) * 1000;
                                        ReconnectConfig.reconnectInterval1 = reConnect1;
                                        ReconnectConfig.reconnectInterval2 = reConnect1;
                                        ReconnectConfig.reconnectInterval3 = reConnect1;
                                    } else if (reconnectInterval != null && reconnectInterval.length > 2) {
                                        int reConnect1 = Integer.parseInt(reconnectInterval[0].trim());
                                        int reConnect2 = Integer.parseInt(reconnectInterval[1].trim());
                                        int reConnect3 = Integer.parseInt(reconnectInterval[2].trim());

                                        ReconnectConfig.reconnectInterval1 = reConnect1 * 1000;
                                        ReconnectConfig.reconnectInterval2 = reConnect2 * 1000;
                                        ReconnectConfig.reconnectInterval3 = reConnect3 * 1000;
                                    }
                                    DebugLog.debug("PushHandler", "reconnect-interval:  reconnect-interval1: " + ReconnectConfig.reconnectInterval1 + " reconnect-interval2: " + ReconnectConfig.reconnectInterval2 + " reconnect-interval3: " + ReconnectConfig.reconnectInterval3);
                                } catch (Exception e) {
                                    DebugLog.debug("PushHandler", "reconnect-interval tag default setting:  reconnect-interval1: " + ReconnectConfig.reconnectInterval1 + " reconnect-interval2: " + ReconnectConfig.reconnectInterval2 + " reconnect-interval3: " + ReconnectConfig.reconnectInterval3);
                                }

                                try {
                                    String reallocateList = el.getElementsByTagName("reallocate-interval").item(0).getChildNodes().item(0).getNodeValue();
                                    // Same rules as reconnect-interval, applied to the three
                                    // reallocate intervals.
                                    String[] reallocateInterval = reallocateList.split(",");
                                    if (reallocateInterval != null && reallocateInterval.length == 1) {
                                        int reallcocate1 = (Integer.parseInt(reallocateInterval[0].trim())) * 1000;
                                        ReconnectConfig.reallocateInterval1 = reallcocate1;
                                        ReconnectConfig.reallocateInterval2 = reallcocate1;
                                        ReconnectConfig.reallocateInterval3 = reallcocate1;
                                    } else if (reallocateInterval != null && reallocateInterval.length > 2) {
                                        int realloate1 = Integer.parseInt(reallocateInterval[0].trim());
                                        int realloate2 = Integer.parseInt(reallocateInterval[1].trim());
                                        int realloate3 = Integer.parseInt(reallocateInterval[2].trim());

                                        ReconnectConfig.reallocateInterval1 = realloate1 * 1000;
                                        ReconnectConfig.reallocateInterval2 = realloate2 * 1000;
                                        ReconnectConfig.reallocateInterval3 = realloate3 * 1000;
                                    }

                                    DebugLog.debug("PushHandler", "reallocate-interval:  reallocate-interval1: " + ReconnectConfig.reallocateInterval1 + " reallocate-interval2: " + ReconnectConfig.reallocateInterval2 + " reallocate-interval3: " + ReconnectConfig.reallocateInterval3);
                                } catch (Exception e) {
                                    DebugLog.debug("PushHandler", "reallocate-interval tag default setting:  reallocate-interval1: " + ReconnectConfig.reallocateInterval1 + " reallocate-interval2: " + ReconnectConfig.reallocateInterval2 + " reallocate-interval3: " + ReconnectConfig.reallocateInterval3);
                                }

                                try {
                                    String retryRegistCount = el.getElementsByTagName("retry-regist-count").item(0).getChildNodes().item(0).getNodeValue();
                                    // Stored as the raw string; a missing tag keeps the current
                                    // ReconnectConfig value.
                                    ReconnectConfig.retryRegistCount = retryRegistCount;
                                } catch (Exception e) {
                                    DebugLog.debug("PushHandler", "retry-regist-count tag default setting. retry-regist-count: " + ReconnectConfig.retryRegistCount);
                                }

                                try {
                                    String mqttTimeout = el.getElementsByTagName("mqtt-timeout").item(0).getChildNodes().item(0).getNodeValue();
                                    // Values below 4 are raised to 4, so '2' stores 4. A missing,
                                    // empty or non-numeric tag stores 10.
                                    if (TextUtils.isEmpty(mqttTimeout)) mqttTimeout = String.valueOf(10);
                                    int timeout = Integer.parseInt(mqttTimeout);
                                    if (timeout <= 4) timeout = 4;
                                    AppPrefs.putTimeout("KEY_MQTT_TIMEOUT", timeout, context);
                                    DebugLog.debug("PushHandler", "mqtt-timeout: " + mqttTimeout);
                                } catch (Exception e) {
                                    DebugLog.debug("PushHandler", "mqtt-timeout tag default setting. mqtt-timeout: " + 10);
                                    AppPrefs.putTimeout("KEY_MQTT_TIMEOUT", 10, context);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse failure not caught above lands here. The remaining tags are skipped,
                // but the connect step below and initialized = true still run.
                e.printStackTrace();
            } finally {
                // The asset stream is closed whether or not parsing succeeded.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Non-GCM types connect to UPNS through a Runnable posted to the main looper, so it
            // runs later on the main thread. GCM connects directly on the calling thread.
            if (!config.getPushType().equals("GCM")) {
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        ConnectionRetry.connectUpns(context);
                    }
                };
                handler.post(runnable);
            } else {
                ConnectionRetry.connectGcm(context);
            }
            // Set even after a failed parse, so init does not retry until reset.
            initialized = true;
        }
    }

    // 전송서버 등록 + 서비스 시작
    public void registerPush(Context context, String cuid, String cname) {

        // Config is loaded because the branch below depends on the manifest;
        // registerServiceAndUser repeats the checkCuid test.
        if (config == null) init(context);
        if (!checkCuid(context, cuid)) return;

        // MULTI fetches an FCM token first, and the callback sends it with the UPNS registration.
        if (config.getPropertyPushType().equals("MULTI")) {
            AppPrefs.fetchFcmToken(context, new TokenCallback() {
                @Override
                public void onTokenReceived(String token) {
                    registerServiceAndUser(context, cuid, cname, token);
                }
            });
        } else if (config.getPropertyPushType().equals("ALL")) {
            // ALL starts the FCM token task, as GUEST unless the policy is 'user', and at once
            // sends the UPNS registration without a token. Neither step waits for the other.
            if (config.getPolicy().equals("user")) {
                registerFcmToken(context, cuid, cname);
            } else {
                registerFcmToken(context, "GUEST", "GUEST");
            }
            registerServiceAndUser(context, cuid, cname, null);
        } else {

            // Otherwise AppPrefs.isGcmType decides. When it accepts the push type, the UPNS
            // registration broadcast is sent; when it does not, pushMode becomes modeGcm and the
            // FCM task runs.
            if (AppPrefs.isGcmType(config.getPushType())) {
                registerServiceAndUser(context, cuid, cname, null);
            } else {
                pushMode = modeGcm;
                registerFcmToken(context, cuid, cname);
            }
        }
    }

    /**
     * Confirms receipt by broadcast, choosing the GCM or UPNS action from the message's own push
     * type rather than from config. Any non-GCM type goes to UPNS.
     */
    public void sendReceiveConfirm(Context context, MessageInfo messageInfo) {
        Intent serviceIntent = null;
        if (messageInfo.getPushType().equals("GCM")) {
            serviceIntent = new Intent(context.getPackageName() + ".ACTION_GCM");
            serviceIntent.putExtra("BUNDLE", ".GCM_RECEIVE_CONFIRM");
        } else {
            serviceIntent = new Intent(context.getPackageName() + ".ACTION_UPNS");
            serviceIntent.putExtra("BUNDLE", ".UPNS_RECEIVE_CONFIRM");
        }

        serviceIntent.putExtra("receive_msg_info", messageInfo);
        AppPrefs.sendBroadcast(context, serviceIntent);
    }

    public void registerFcmToken(Context context, String cuid, String cname) {
        // Config must be loaded before the task starts, because FcmTokenCallback reads
        // PushHandler.config when the token arrives.
        if (config == null) init(context);

        FcmRegisterTask registerGCMTask = new FcmRegisterTask(this, context, cuid, cname);
        // The thread pool executor runs this alongside other AsyncTasks instead of on the default
        // serial executor.
        registerGCMTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void requestPermissionAndRegister(Context context, final String cuid, final String cname) {
        // Registration goes ahead whether the permission is granted or denied; the prompt only
        // delays the moment registerPush runs.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                registerPush(context, cuid, cname);
            }

            @Override
            public void onPermissionDenied(List deniedPermissions) {
                registerPush(context, cuid, cname);
            }
        };

        // The prompt appears only on Android 13 (API 33) and later, and only while PERMISSION_PASS
        // is true, which is the default. Otherwise registration runs at once.
        boolean permission_pass = AppPrefs.getBoolean("PERMISSION_PASS", context, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission_pass) {
            requestPostNotifications(context, permissionlistener);
        } else {
            registerPush(context, cuid, cname);
        }
    }

    /**
     * Clears config and initialized. versionLogged and the cached receiver lists are left as
     * they are.
     */
    public void reset() {
        if (config != null) {
            config = null;
        }
        // With initialized false, the next init reparses the manifest and reconnects.
        initialized = false;
    }

    public void startPushService(Context context) {
        if (config == null) init(context);
        // Only non-GCM push types start the service, and only once a UPNS server URL is stored.
        // The whole config travels with the START_PUSHSERVICE broadcast.
        if (!config.getPushType().equals("GCM")) {
            if (AppPrefs.getStringOrDefault("UPNS_SERVER_URL", context, null) != null) {
                String actionPrefix = context.getPackageName();
                Intent serviceIntent = new Intent(actionPrefix + ".START_PUSHSERVICE");
                serviceIntent.putExtra("push_config_info", config);

                AppPrefs.sendBroadcast(context, serviceIntent);
            }
        }
    }

    public void stopPushService(Context context) {
        if (config == null) init(context);
        ErrorLog.info("stop upns service");
        try {
            // The STOP broadcast is sent for every push type. Exceptions are ignored.
            String actionPrefix = context.getPackageName();
            Intent serviceIntent = new Intent(actionPrefix + ".STOP_PUSHSERVICE");
            AppPrefs.sendBroadcast(context, serviceIntent);
        } catch (Exception e) {
        }
    }

    public void unregisterPush(Context context) {
        if (config == null) init(context);

        // MULTI unregisters only from UPNS, and ALL from both FCM and UPNS. For other types,
        // AppPrefs.isGcmType chooses UPNS when it accepts the push type and FCM otherwise, as in
        // registerPush.
        if (config.getPropertyPushType().equals("MULTI")) {
            unregisterUpns(context);
        } else if (config.getPropertyPushType().equals("ALL")) {
            unregisterGcm(context);
            unregisterUpns(context);
        } else {
            if (AppPrefs.isGcmType(config.getPushType())) {
                unregisterUpns(context);
            } else {
                unregisterGcm(context);
            }
        }
    }
}
