/*
 * Receives push-arrival broadcasts and picks a branch by comparing the action with the app's
 * package name plus one of two suffixes. The GCM branch logs the raw string and bytes, posts a
 * notification, and then passes the bytes as text to PushManager. The UPNS branch parses the JSON
 * extra and forwards a positive badge count. It then hands the JSON to PushManager and posts the
 * notification last. An exception inside either try block is printed, and that broadcast stops
 * there.
 */
package com.renlavel.lottedutyfree.external.ums.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.push.PushManager;

import com.renlavel.lottedutyfree.util.DebugLog;
import common.ErrorLog;

import com.renlavel.lottedutyfree.external.ums.notification.PushNotificationManager;

import org.json.JSONObject;

public class MessageArrivedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.log("onReceive", "[UPNSCallback] receive action");
        String packageName = context.getPackageName();

        if (intent.getAction().equals(packageName + ".GCM_MESSAGE_ARRIVED")) {

            try {
                Bundle extras = intent.getExtras();
                // message raw string
                String rawString = extras.getString("ORIGINAL_PAYLOAD_STRING");
                // message bytes
                byte[] rawBytes = extras.getByteArray("ORIGINAL_PAYLOAD_BYTES");
                ErrorLog.log("received raw data : " + rawString);
                ErrorLog.log("received bytes data : " + new String(rawBytes, "utf-8"));

                PushNotificationManager.createNotification(context, intent, "GCM");

                // handle message
                PushManager.getInstance().handleMessage(context, new String(rawBytes));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (intent.getAction().equals(packageName + ".UPNS_MESSAGE_ARRIVED")) {
            try {
                Bundle extras = intent.getExtras();
                String payload = extras.getString("JSON");
                String originPayload = extras.getString("ORIGINAL_PAYLOAD_STRING");

                JSONObject payloadObj = new JSONObject(payload);
                JSONObject apsObj = payloadObj.getJSONObject("aps");

                // A payload whose aps object has no badge key throws here. The outer catch then
                // skips both handleMessage and the notification.
                String badgeCount = apsObj.getString("badge");
                try {
                    // A badge of "3" is forwarded. "0", "-1" or an empty value is not sent. A
                    // non-numeric value such as "x" is swallowed by the empty catch, so the
                    // message is still handled.
                    if (!TextUtils.isEmpty(badgeCount) && Integer.parseInt(badgeCount) > 0) {
                        PushManager.getInstance().sendBadgeCount(context, badgeCount);
                    }
                } catch (NumberFormatException e) {
                }

                // handle message
                PushManager.getInstance().handleMessage(context, payload);

                PushNotificationManager.createNotification(context, intent, "GCM");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
