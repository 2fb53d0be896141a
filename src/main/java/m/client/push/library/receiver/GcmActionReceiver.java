/*
 * Relays push-service requests received as broadcasts to ResultCallback request methods and
 * reports each outcome back by broadcast. onReceive picks a branch by the "BUNDLE" extra, reads
 * that branch's payload extra, and builds an anonymous ResultCallback. That callback's onCompleted
 * copies the result map into a "<package>.ACTION_COMPLETED" intent tagged API_TYPE "GCM" with a
 * reply BUNDLE name, then sends it through AppPrefs.sendBroadcast. The request is started on that
 * same callback object. Several branches skip the reply when the configured push service type is
 * "ALL", and the app-alive branch records a preference instead of replying.
 */
package m.client.push.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.push.PushHandler;

import common.ErrorLog;
import common.DebugLog;
import common.PushInfo;
import core.MessageInfo;

import debug.ErrorLogger;

import service.ResultCallback;

import util.AppPrefs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state: each broadcast is handled on its own, with the context parameter
 * declared final so every anonymous callback can build and send its reply with it.
 */
public class GcmActionReceiver extends BroadcastReceiver {

    /**
     * Tag that the callbacks pass to DebugLog through getLogTag; the ErrorLog calls in this class
     * do not use it.
     */
    private static final String LOG_TAG = "GcmActionReceiver";

    static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Dispatches one broadcast. It needs a non-null "BUNDLE" extra and a non-null action, because
     * the action is dereferenced for logging before dispatch. Any exception thrown during
     * dispatch, including a bad cast of a payload extra, ends in the outer catch and is logged.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {

        // Runs before the bundle check, so the handler is initialised with this context even for
        // intents that are then dropped.
        PushHandler.getInstance().init(context);
        try {
            // Request names carry a ".GCM_" prefix and most replies use the same name without
            // "GCM_"; for example ".GCM_REG_USER" is answered with ".REG_USER".
            final String specificBundle = intent.getStringExtra("BUNDLE");
            // Without a bundle there is nothing to dispatch, so the intent is dropped after one
            // info log.
            if (specificBundle == null) {
                ErrorLog.info("[GcmActionReceiver] Empty Bundle !!");
                return;
            }
            ErrorLog.trace(intent.getStringExtra("LOCAL_BROADCAST"));
            // getAction() and getExtras() return null on an intent without an action or extras, so
            // these logging lines throw NullPointerException in that case, the outer catch logs it
            // and no branch runs.
            ErrorLog.debug(intent.getAction().toString());
            ErrorLog.info(intent.getExtras().toString());

            String pkgName = context.getPackageName();
            // An unexpected action is only logged; the bundle is still handled below
            if (!intent.getAction().equals(pkgName + ".ACTION_GCM")) {
                ErrorLog.info("[GcmActionReceiver] Not Support Action : " + pkgName + ".ACTION_GCM");
            }

            // specificBundle is known non-null here, so equals cannot throw; matches are exact,
            // and any unlisted value falls through to the final else.
            if (specificBundle.equals(".GCM_IS_REGISTERED_SERVICE")) {

                // getSerializableExtra returns null when the extra is absent and the cast lets
                // null through, so checkRegisteredService can receive null.
                PushInfo checkonSPInfo = (PushInfo) intent.getSerializableExtra("upns_checkon_info");
                // Reply for the registration check. Unlike most branches, it is sent whatever the
                // push service type is, and its whole body sits inside a try, so a null map or a
                // failed broadcast is only logged.
                ResultCallback registPushServiceTask = new ResultCallback() {
                    @Override
                    public void onCompleted(Map map) {
                        // The reply action is derived from the package name; for a package
                        // "com.example.app" it becomes "com.example.app.ACTION_COMPLETED".
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");
                        try {
                            @SuppressWarnings("unchecked")
                            Map resultMap = new HashMap<>();
                            // putAll copies every entry of the incoming map; a null map throws
                            // here, and the surrounding try turns that into an error log.
                            resultMap.putAll(map);
                            DebugLog.debug(GcmActionReceiver.getLogTag(), "[GCMActionReceiver] ACTION_GCM_CHECKON_SERVICE task Completed! taskNo: " + resultMap.toString());
                            completedIntent.putExtra("BUNDLE", ".IS_REGISTERED_SERVICE");
                            // RESULT carries the map as text, not as extras: HashMap.toString
                            // gives a form such as "{code=1, msg=ok}" for two entries, so
                            // receivers get a single string.
                            completedIntent.putExtra("RESULT", resultMap.toString());
                            AppPrefs.sendBroadcast(context, completedIntent);
                        } catch (Exception e) {
                            ErrorLog.error(e);
                        }

                    }
                };

                registPushServiceTask.checkRegisteredService(context, checkonSPInfo);

            } else if (specificBundle.equals(".GCM_REG_PUSHSERVICE")) {

                // The "regist_push_info" key is shared by the REG_PUSHSERVICE,
                // REG_SERVICE_AND_USER, REG_SERVICE_AND_USER_FOR_CHANGE, UPDATE_PUSHSERVICE_DATE,
                // REG_USER and UNREG_USER branches.
                PushInfo registPushInfo = (PushInfo) intent.getSerializableExtra("regist_push_info");

                ResultCallback registPushServiceTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        // When the service type is exactly "ALL", no reply is broadcast for this
                        // request; for any other value, including null, the reply is sent, because
                        // "ALL".equals(null) is false.
                        if (!"ALL".equals(PushHandler.getInstance().getConfig(context).getPushServiceType())) {
                            try {
                                Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                                completedIntent.putExtra("API_TYPE", "GCM");

                                @SuppressWarnings("unchecked")
                                Map resultMap = new HashMap<>();
                                resultMap.putAll(map);
                                ErrorLog.debug(resultMap.toString());

                                completedIntent.putExtra("BUNDLE", ".REG_PUSHSERVICE");
                                completedIntent.putExtra("RESULT", resultMap.toString());
                                AppPrefs.sendBroadcast(context, completedIntent);
                            } catch (Exception e) {
                                ErrorLog.error(e);
                            }
                        }
                    }
                };

                registPushServiceTask.registerPushService(context, registPushInfo);

            } else if (specificBundle.equals(".GCM_REG_SERVICE_AND_USER")) {

                PushInfo registPushInfo = (PushInfo) intent.getSerializableExtra("regist_push_info");

                ResultCallback registServiceAndUserTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {

                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        ErrorLog.debug(resultMap.toString());

                        // Exceptions from reading the config or the preference, or from
                        // broadcasting, are dropped here without any log.
                        try {
                            // In "ALL" mode the reply goes out only when the stored
                            // "KEY_BROADCAST_FCM" flag is true; the flag is read with a default of
                            // false, so a type of "ALL" with the flag never written sends nothing.
                            // Any other type sends the reply without that check.
                            if ("ALL".equals(PushHandler.getInstance().getConfig(context).getPushServiceType())) {
                                if (AppPrefs.getBoolean("KEY_BROADCAST_FCM", context, false)) {
                                    completedIntent.putExtra("BUNDLE", ".REG_SERVICE_AND_USER");
                                    completedIntent.putExtra("RESULT", resultMap.toString());
                                    AppPrefs.sendBroadcast(context, completedIntent);
                                    ErrorLog.info(resultMap.toString());
                                }
                            } else {
                                completedIntent.putExtra("BUNDLE", ".REG_SERVICE_AND_USER");
                                completedIntent.putExtra("RESULT", resultMap.toString());
                                AppPrefs.sendBroadcast(context, completedIntent);
                            }
                        } catch (Exception e) {

                        }

                    }
                };

                registServiceAndUserTask.registerServiceAndUser(context, registPushInfo);

            } else if (specificBundle.equals(".GCM_REG_SERVICE_AND_USER_FOR_CHANGE")) {

                PushInfo registPushInfo = (PushInfo) intent.getSerializableExtra("regist_push_info");

                ResultCallback registPushServiceTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {

                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[GcmActionReceiver] ACTION_REG_PUSHSERVICE task Completed! map.toString(): " + resultMap.toString());

                        if (!"ALL".equals(PushHandler.getInstance().getConfig(context).getPushServiceType())) {

                            completedIntent.putExtra("BUNDLE", ".REG_SERVICE_AND_USER_FOR_CHANGE");

                            completedIntent.putExtra("RESULT", resultMap.toString());
                            AppPrefs.sendBroadcast(context, completedIntent);
                        }
                    }
                };

                // Starts the same registerServiceAndUser request as the .GCM_REG_SERVICE_AND_USER
                // branch; only the reply differs, being tagged ".REG_SERVICE_AND_USER_FOR_CHANGE"
                // and suppressed in "ALL" mode with no preference check.
                registPushServiceTask.registerServiceAndUser(context, registPushInfo);

            } else if (specificBundle.equals(".GCM_UPDATE_PUSHSERVICE_DATE")) {

                PushInfo registPushInfo = (PushInfo) intent.getSerializableExtra("regist_push_info");

                ResultCallback updatePushServiceTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[GcmActionReceiver] ACTION_GCM_UPDATE_PUSHSERVICE_DATE task Completed! map.toString(): " + resultMap.toString());

                        // The date-update reply reuses the ".REG_PUSHSERVICE" name, so listeners
                        // cannot tell it from a registration reply by BUNDLE alone; it is sent
                        // whatever the service type is.
                        completedIntent.putExtra("BUNDLE", ".REG_PUSHSERVICE");
                        completedIntent.putExtra("RESULT", resultMap.toString());
                        AppPrefs.sendBroadcast(context, completedIntent);
                    }
                };

                updatePushServiceTask.updatePushServiceDate(context, registPushInfo);

            } else if (specificBundle.equals(".GCM_UNREG_PUSHSERVICE")) {

                ResultCallback deletePushServiceTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[GcmActionReceiver] ACTION_UNREG_PUSHSERVICE task Completed! map.toString(): " + resultMap.toString());

                        // As with registration, an "ALL" service type suppresses the
                        // unregistration reply.
                        if (!"ALL".equals(PushHandler.getInstance().getConfig(context).getPushServiceType())) {
                            completedIntent.putExtra("BUNDLE", ".UNREG_PUSHSERVICE");
                            completedIntent.putExtra("RESULT", resultMap.toString());
                            AppPrefs.sendBroadcast(context, completedIntent);
                        }

                    }
                };

                // The only branch that reads no payload extra: the request gets just the context.
                deletePushServiceTask.unregisterPushService(context);

            } else if (specificBundle.equals(".GCM_REG_USER")) {

                PushInfo registPushInfo = (PushInfo) intent.getSerializableExtra("regist_push_info");

                ResultCallback addUserTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[GcmActionReceiver] ACTION_REG_USER task Completed! map.toString(): " + resultMap.toString());

                        if (!"ALL".equals(PushHandler.getInstance().getConfig(context).getPushServiceType())) {
                            completedIntent.putExtra("BUNDLE", ".REG_USER");
                            completedIntent.putExtra("RESULT", resultMap.toString());
                            AppPrefs.sendBroadcast(context, completedIntent);
                        }
                    }
                };

                addUserTask.registerUser(context, registPushInfo);

            } else if (specificBundle.equals(".GCM_UNREG_USER")) {

                PushInfo registPushInfo = (PushInfo) intent.getSerializableExtra("regist_push_info");

                ResultCallback removeUserTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[GcmActionReceiver] ACTION_UNREG_USER task Completed! map.toString(): " + resultMap.toString());

                        // Unlike the REG_USER reply, this one is not gated on the service type.
                        completedIntent.putExtra("BUNDLE", ".UNREG_USER");
                        completedIntent.putExtra("RESULT", resultMap.toString());
                        AppPrefs.sendBroadcast(context, completedIntent);
                    }
                };

                removeUserTask.unregisterUser(context, registPushInfo);

            } else if (specificBundle.equals(".GCM_SEND_MESSAGE")) {

                // Kept as a plain Serializable so it can be logged before the cast; the cast to
                // MessageInfo happens only when sendMessage is called below, and a payload of
                // another type throws ClassCastException there, which the outer catch logs.
                Serializable msgInfoSerial = intent.getSerializableExtra("send_msg_info");
                ErrorLogger.log(msgInfoSerial);

                ResultCallback sendTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[GcmActionReceiver] ACTION_SEND_MESSAGE task Completed! map.toString(): " + resultMap.toString());

                        completedIntent.putExtra("BUNDLE", ".SEND_MESSAGE");
                        completedIntent.putExtra("RESULT", resultMap.toString());
                        AppPrefs.sendBroadcast(context, completedIntent);
                    }
                };
                sendTask.sendMessage(context, (MessageInfo) msgInfoSerial);

            } else if (specificBundle.equals(".GCM_READ_CONFIRM")) {

                // Read and receive confirmations use separate extra keys, "read_msg_info" here and
                // "receive_msg_info" in the next branch, and both are cast straight to
                // MessageInfo.
                MessageInfo readInfo = (MessageInfo) intent.getSerializableExtra("read_msg_info");

                ResultCallback readTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[GcmActionReceiver] ACTION_READ_CONFIRM task Completed! map.toString(): " + resultMap.toString());

                        completedIntent.putExtra("BUNDLE", ".READ_CONFIRM");
                        completedIntent.putExtra("RESULT", resultMap.toString());
                        AppPrefs.sendBroadcast(context, completedIntent);
                    }
                };
                readTask.readConfirm(context, readInfo);

            } else if (specificBundle.equals(".GCM_RECEIVE_CONFIRM")) {

                MessageInfo readInfo = (MessageInfo) intent.getSerializableExtra("receive_msg_info");

                ResultCallback receiveTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[GcmActionReceiver] ACTION_GCM_RECEIVE_CONFIRM task Completed! map.toString(): " + resultMap.toString());

                        completedIntent.putExtra("BUNDLE", ".RECEIVE_CONFIRM");
                        completedIntent.putExtra("RESULT", resultMap.toString());
                        AppPrefs.sendBroadcast(context, completedIntent);
                    }
                };
                receiveTask.receiveConfirm(context, readInfo);

            } else if (specificBundle.equals(".GCM_INITBADGENO")) {
                // The badge payload arrives as a JSON string; if it fails to parse, the error is
                // logged and onReceive returns without calling initBadgeNo or sending any reply.
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(intent.getStringExtra("badge_info"));
                } catch (JSONException e) {
                    ErrorLog.error(e);
                    return;
                }

                ResultCallback updateInit = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[GcmActionReceiver] ACTION_INITBADGE_COMPLETED task Completed! map.toString(): " + resultMap.toString());

                        completedIntent.putExtra("BUNDLE", ".INITBADGENO");
                        completedIntent.putExtra("RESULT", resultMap.toString());
                        AppPrefs.sendBroadcast(context, completedIntent);
                    }
                };
                updateInit.initBadgeNo(context, jsonObj);

            } else if (specificBundle.equals(".GCM_APPALIVE")) {
                // A parse failure here is only printed as a stack trace; execution continues to
                // appAlive with jsonObj still null.
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(intent.getStringExtra("app_alive_info"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ResultCallback updateAlive = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {
                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        ErrorLog.debug(" [GcmActionReceiver] ACTION_GCM_APPALIVE task Completed! taskNo: " + resultMap.toString());
                        // The app-alive outcome is not broadcast; completion is recorded only
                        // through AppPrefs.markUpdated under the key "GCM_APPALIVE_UPDATE".
                        AppPrefs.markUpdated(context, "GCM_APPALIVE_UPDATE");
                    }
                };
                updateAlive.appAlive(context, jsonObj);

            } else if (specificBundle.equals(".GCM_REG_GROUP")) {

                // The group payload is passed on as the raw string with no parsing in this class,
                // and it is null when the extra is absent.
                String group_info = intent.getStringExtra("group_info");

                ResultCallback registerGroupTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {

                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[UpnsActionReceiver] ACTION_READ_CONFIRM task Completed! taskNo: " + resultMap.toString());

                        // The register and unregister group callbacks log the same text, so only
                        // the BUNDLE value, ".REG_GROUP" or ".UNREG_GROUP", tells their replies
                        // apart.
                        completedIntent.putExtra("BUNDLE", ".REG_GROUP");
                        completedIntent.putExtra("RESULT", resultMap.toString());

                        AppPrefs.sendBroadcast(context, completedIntent);
                    }
                };

                registerGroupTask.registerGroup(context, group_info);

            } else if (specificBundle.equals(".GCM_UNREG_GROUP")) {

                String group_info = intent.getStringExtra("group_info");

                ResultCallback unregisterGroupTask = new ResultCallback() {

                    @Override
                    public void onCompleted(Map map) {

                        Intent completedIntent = new Intent(context.getPackageName() + ".ACTION_COMPLETED");
                        completedIntent.putExtra("API_TYPE", "GCM");

                        @SuppressWarnings("unchecked")
                        Map resultMap = new HashMap<>();
                        resultMap.putAll(map);

                        DebugLog.debug(GcmActionReceiver.getLogTag(), "[UpnsActionReceiver] ACTION_READ_CONFIRM task Completed! taskNo: " + resultMap.toString());

                        completedIntent.putExtra("BUNDLE", ".UNREG_GROUP");
                        completedIntent.putExtra("RESULT", resultMap.toString());

                        AppPrefs.sendBroadcast(context, completedIntent);
                    }
                };

                unregisterGroupTask.unregisterGroup(context, group_info);

            } else {
                // Unrecognised bundles are only logged; no request starts and no reply is
                // broadcast.
                DebugLog.debug(LOG_TAG, "[GcmActionReceiver] Not supported GCM action!");
            }
        } catch (Exception e) {
            // Covers only the dispatch inside onReceive. The onCompleted bodies are separate
            // methods, guarded only by their own try blocks where they have one.
            ErrorLog.error(e);
        }
    }
}
