/*
 * Receives broadcasts from the push SDK for two arrival actions built from the app package name.
 * For each one it logs the payload, reports receipt through PushReceiptTracker and passes the
 * message text to PushMessageHandler. The GCM action carries the payload as bytes, while the UPNS
 * action carries a JSON string whose aps object also holds a badge count. Any exception in either
 * branch is printed, and the broadcast is otherwise dropped.
 */
package com.renlavel.lottedutyfree.ums.receiver;

import pushhandler.PushMessageHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import pushlog.PushLogger;
import pushlog.PushTraceLogger;

import pushtracker.PushReceiptTracker;

import org.json.JSONObject;

/**
 * UPNS SDK 에서 수신한 푸시 메세지를 받는 CallBack 클래스
 * 푸시 수신 로그 전송
 */
public class MessageArrivedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushTraceLogger.trace("onReceive", "[UPNSCallback] receive action");
        // The actions are prefixed with the package name, so only broadcasts tagged for this app
        // match; any other action falls through with no work.
        if (intent.getAction().equals(context.getPackageName() + ".GCM_MESSAGE_ARRIVED")) {
            try {
                String originStr = intent.getExtras().getString("ORIGINAL_PAYLOAD_STRING");
                byte[] originBytes = intent.getExtras().getByteArray("ORIGINAL_PAYLOAD_BYTES");
                PushLogger.info("received raw data : " + originStr);

                // payload를 UTF-8로 변환
                String convUtf8 = new String(originBytes, "utf-8");
                PushLogger.info("received bytes data : " + convUtf8);

                // 푸시 수신 로그
                PushReceiptTracker.sendReceiveLog(context, intent, "GCM");

                // 푸시 메세지 생성
                PushMessageHandler.getInstance().handleMessage(context, new String(originBytes));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (intent.getAction().equals(context.getPackageName() + ".UPNS_MESSAGE_ARRIVED")) {
            try {
                String jsonStr = intent.getExtras().getString("JSON");
                //원본 문자열
                intent.getExtras().getString("ORIGINAL_PAYLOAD_STRING");
                final JSONObject jsonObject = new JSONObject(jsonStr);
                // A missing aps object or badge key throws JSONException, which the outer catch
                // handles, so neither the badge nor the message is processed.
                final JSONObject apsObject = jsonObject.getJSONObject("aps");

                //뱃지수
                String badge = apsObject.getString("badge");
                // A badge that is empty, zero, negative or not a number leaves the badge
                // unchanged, but the message is still handled; for example "3" sets 3, while "abc"
                // is skipped silently.
                try {
                    if (!TextUtils.isEmpty(badge) && (Integer.parseInt(badge) > 0)) {
                        PushMessageHandler.getInstance().setBadge(context, badge);
                    }
                } catch (NumberFormatException ne) {
                }
                // In this branch the message is handled before the receipt log is sent, which is
                // the reverse of the GCM branch.
                PushMessageHandler.getInstance().handleMessage(context, jsonStr);

                // 푸시 수신 로그
                PushReceiptTracker.sendReceiveLog(context, intent, "GCM");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
