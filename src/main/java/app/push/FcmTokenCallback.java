/*
 * Receives the FCM token fetched for an FcmRegisterTask, stores it, and broadcasts a registration
 * request that carries it. The task supplies the context, cuid and cname. Shared settings come
 * from the static PushHandler.config, so PushHandler must have loaded its config before the token
 * arrives.
 */
package app.push;

import android.content.Intent;
import android.text.TextUtils;

import common.DebugLog;
import common.ErrorLog;
import common.PushInfo;

import callback.TokenCallback;

import service.ErrorReporter;

import util.AppPrefs;

class FcmTokenCallback implements TokenCallback {
    final FcmRegisterTask registerTask;

    FcmTokenCallback(FcmRegisterTask task) {
        this.registerTask = task;
    }

    @Override
    public void onTokenReceived(String token) {
        DebugLog.debug("PushHandler", "[registerGcmServiceAndUser] regId: " + token);

        // Report : FCM token is null 확인
        if (TextUtils.isEmpty(token)) {
            if (AppPrefs.errorReportEnabled)
                ErrorReporter.getInstance(registerTask.context).report(ErrorLog.formatMessage("gcm token is null"));

            // An empty token is reported and rejected. It is neither stored as GCM_PSID nor
            // broadcast.
            ErrorLog.warning("fcm token is null");
            return;
        }

        // CUID and CNAME are saved only when the configured push type is GCM. For any other type
        // the token is still stored and broadcast, but the user identity is not saved here.
        if (PushHandler.config.getPushType().equals("GCM")) {
            AppPrefs.putEncryptedString("CUID", registerTask.cuid, registerTask.context);
            AppPrefs.putEncryptedString("CNAME", registerTask.cname, registerTask.context);
        }
        AppPrefs.putEncryptedString("GCM_PSID", token, registerTask.context);

        PushInfo pushInfo = new PushInfo();
        pushInfo.setDeviceId(AppPrefs.getDeviceId(registerTask.context));
        pushInfo.setCuid(registerTask.cuid);
        pushInfo.setCname(registerTask.cname);
        pushInfo.setPackageName(AppPrefs.getAppPackage(registerTask.context));
        pushInfo.setPsid(token);
        // The push type is fixed to GCM here whatever the configured type, unlike
        // registerServiceAndUser, which derives it from config.
        pushInfo.setPushType("GCM");
        pushInfo.setAppKey(PushHandler.config.getAppKey());
        pushInfo.setVersion(PushHandler.config.getVersion());
        pushInfo.setDeviceType(PushHandler.config.getDeviceType());
        pushInfo.setCustomerCode(PushHandler.config.getCustomerCode());

        // The action always uses the app's own package name, never the agent package that
        // getActionPrefix can substitute.
        Intent serviceIntent = new Intent(registerTask.context.getPackageName() + ".ACTION_GCM");
        serviceIntent.putExtra("BUNDLE", ".GCM_REG_SERVICE_AND_USER");
        serviceIntent.putExtra("regist_push_info", pushInfo);
        AppPrefs.sendBroadcast(registerTask.context, serviceIntent);
    }
}
