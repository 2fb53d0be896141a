package com.tms.sdk.push;

import android.content.Intent;

import app.push.Api;
import app.device.DbKeyStore;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.tms.sdk.common.util.TMSUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class FCMPushService extends FirebaseMessagingService implements ITMSConsts{
    @Override
    public void onMessageReceived(RemoteMessage message) {
        try{
            Logger.info("FCM OnMessageReceived From : " + message.getFrom());
            Logger.info("Message data payload: " + message.getData());

            if(TMSUtil.getGCMProjectId(this).equals(message.getFrom())){
                Intent resultIntent = new Intent(getApplicationContext(), PushReceiver.class);
                resultIntent.setAction("com.google.android.fcm.intent.RECEIVE");
                resultIntent.addCategory(getApplication().getPackageName());
                resultIntent.putExtra("org.mosquitto.android.mqtt.MSG", new JSONObject(message.getData()).toString());
                resultIntent.putExtra("message_id", message.getMessageId());
                sendBroadcast(resultIntent);
            }else{
                Logger.error("No Match SenderID");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        Logger.error("onMessageSent() " + msgId);
        super.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        DbKeyStore.setDBKey(getApplicationContext(), "registration_id", token);
        Logger.info("onNewToken, registration ID = " + token);
    }

    @Override
    public void onSendError(String msgId, Exception e) {
        Logger.error("onSendError() " + msgId +", "+ e.toString());
        super.onSendError(msgId, e);
    }
}
