/*
 * Runs FCM token registration off the main thread. After a network check it initializes Firebase
 * and deletes the current FCM token when the stored token is flagged stale. It then asks AppPrefs
 * for a token and passes the result to an FcmTokenCallback that holds this task and reads its
 * context, cuid and cname fields. The task always returns null; on any failure it reports the
 * error when reporting is on and clears cached state.
 */
package app.push;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import app.util3.FirebaseInitializer;

import common.ErrorLog;
import common.DebugLog;

import service.ErrorReporter;

import util.AppPrefs;

class FcmRegisterTask extends AsyncTask<Void, Void, String> {
    final PushHandler pushHandler;
    final Context context;
    final String cuid;
    final String cname;

    FcmRegisterTask(PushHandler pushHandler, Context context, String cuid, String cname) {
        this.pushHandler = pushHandler;
        this.context = context;
        this.cuid = cuid;
        this.cname = cname;
    }


    @Override
    protected String doInBackground(Void... params) {
        return this.refreshFcmToken(params);
    }

    private String refreshFcmToken(Void... params) {
        try {
            if (!AppPrefs.isNetworkAvailable(context)) {
                ErrorLog.warning("Network is Not Support");
                return null;
            }
            DebugLog.debug("PushHandler", "Firebase App Init");
            FirebaseInitializer.initialize(context);

            // The token is deleted only when a GCM_PSID is already stored, so with no previous
            // token the stale flag changes nothing.
            if (AppPrefs.isFcmTokenStale(context)) {
                ErrorLog.info("delete fcm token");
                String oldToken = AppPrefs.getStringOrDefault("GCM_PSID", context, "");
                if (!TextUtils.isEmpty(oldToken)) {
                    ErrorLog.info("old token : " + oldToken);

                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                    firebaseMessaging.deleteToken();
                }
            }
            DebugLog.debug("PushHandler", "Firebase App Init end ");
            // The token comes back through the callback, not as this method's result.
            AppPrefs.fetchFcmToken(context, new FcmTokenCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            if (AppPrefs.errorReportEnabled)
                ErrorReporter.getInstance(context).report(ErrorLog.formatException(e));

            AppPrefs.clearCachedState(context);
        }

        return null;
    }
}
