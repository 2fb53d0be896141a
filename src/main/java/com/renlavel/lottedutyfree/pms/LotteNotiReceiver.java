/*
 * Handles taps on push notifications. For the click action it logs the extras, pulls a link from
 * the JSON in the "d" extra, and launches IntroActivity through a PendingIntent carrying that
 * link, the type "push" and the message id. It then sends a read request for that id through
 * ReadMsg. isRunningProcess is a separate static helper.
 */
package com.renlavel.lottedutyfree.pms;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlavel.lottedutyfree.IntroActivity;
import com.renlavel.lottedutyfree.util.CrashlyticsLogger;
import com.renlavel.lottedutyfree.common.util.Logger;

import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.bean.PushMsg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class LotteNotiReceiver extends BroadcastReceiver {

    private final String tag = LotteNotiReceiver.class.getSimpleName();

    /**
     * Returns true at the first running process whose name equals packageName, false if none
     * matches.
     */
    public static boolean isRunningProcess(Context con, String packageName) {

        boolean isRunning = false;
        android.app.ActivityManager actMng = (android.app.ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);

        List<android.app.ActivityManager.RunningAppProcessInfo> list = actMng.getRunningAppProcesses();

        for (android.app.ActivityManager.RunningAppProcessInfo rap : list) {
            if (rap.processName.equals(packageName)) {
                isRunning = true;
                break;
            }

        }

        return isRunning;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action is ignored.
        if("com.renlavel.lottedutyfree.notification.click.action".equals(intent.getAction())){

            String KEY_MSG_ID = intent.getStringExtra("i");
            String KEY_NOTI_TITLE= intent.getStringExtra("notiTitle");
            String KEY_NOTI_MSG = intent.getStringExtra("notiMsg");
            String KEY_NOTI_IMG = intent.getStringExtra("notiImg");
            String KEY_MSG= intent.getStringExtra("message");
            String KEY_SOUND= intent.getStringExtra("sound");
            String KEY_MSG_TYPE= intent.getStringExtra("t");
            String KEY_DATA = intent.getStringExtra("d");



            Logger.w(tag, "push receivce : KEY_MSG_ID = "+ KEY_MSG_ID);
            Logger.w(tag, "push receivce : KEY_NOTI_TITLE = "+ KEY_NOTI_TITLE);
            Logger.w(tag, "push receivce : KEY_NOTI_MSG = "+ KEY_NOTI_MSG);
            Logger.w(tag, "push receivce : KEY_NOTI_IMG = "+ KEY_NOTI_IMG);
            Logger.w(tag, "push receivce : KEY_MSG = "+ KEY_MSG);
            Logger.w(tag, "push receivce :  KEY_SOUND = "+ KEY_SOUND);
            Logger.w(tag, "push receivce : KEY_MSG_TYPE = "+ KEY_MSG_TYPE);
            Logger.w(tag, "push receivce : KEY_DATA = "+ KEY_DATA);


            String linkUrl = "";

            PushMsg pushMsg = new PushMsg(intent.getExtras());

            // A null "d" extra, bad JSON or a missing "l" key leaves linkUrl as ""; getString
            // throws JSONException, which is caught. Example: d = {"l":"abc"} gives linkUrl "abc".
            try {
                if (KEY_DATA != null) {
                    JSONObject json = new JSONObject(KEY_DATA);
                    linkUrl = json.getString("l");
                }

            } catch (JSONException e) {

                CrashlyticsLogger.logException(e);
            }

            Logger.w(tag, "push receivce : pushMsg.data = "+ pushMsg.data);

            final Intent intent2 = new Intent(context , IntroActivity.class);
            intent2.putExtra("linkUrl" , linkUrl);
            intent2.putExtra("type", "push");
            intent2.putExtra("MSG_ID", KEY_MSG_ID);
            // If IntroActivity is already in the task, activities above it are cleared and the
            // existing instance receives the intent.
            intent2.addFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP | Intent. FLAG_ACTIVITY_SINGLE_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of a matching pending
            // intent, so an older tap's link is not delivered.
            final PendingIntent pi = PendingIntent.getActivity(context, 0, intent2,PendingIntent.FLAG_UPDATE_CURRENT);

            try {
                // A cancelled pending intent is only logged; the read request below still runs.
                pi.send(context, 0, intent2);
            } catch (PendingIntent.CanceledException e) {
                Logger.d(tag,"exception =" + e.toString());

            }

            JSONArray msgIdArr = new JSONArray();

            // The id goes through TMSUtil.getReadParam into a one-element array for
            // ReadMsg.request.
            msgIdArr.put(TMSUtil.getReadParam(KEY_MSG_ID));

            ReadMsg readMsgRequest= new ReadMsg(context);

            readMsgRequest.request(msgIdArr, null);
        }

    }

}
