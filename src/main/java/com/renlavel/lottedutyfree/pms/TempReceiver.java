/*
 * Push receiver that logs, and when Define.ISDEBUG is set also toasts, whether the intent has the
 * private MQTT or the FCM action, then runs the SDK's normal handling.
 */
package com.renlavel.lottedutyfree.pms;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.tms.sdk.push.PushReceiver;

public class TempReceiver extends PushReceiver {
	@Override
	public synchronized void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("org.mosquitto.android.mqtt.MSGRECVD")) {
			if(Define.ISDEBUG){
				Toast.makeText(context, "PRIVATE PUSH",Toast.LENGTH_LONG).show();
			}
			TraceLog.WW("**** private test ****", "PRIVATE PUSH");
		} else if (intent.getAction().equals("com.google.android.fcm.intent.RECEIVE")) {
			if(Define.ISDEBUG) {
				Toast.makeText(context, "GCM PUSH", Toast.LENGTH_LONG).show();
			}
			TraceLog.WW("**** private test ****", "GCM PUSH");
		}
		// Runs for every action, matched or not, so the SDK still processes each push.
		super.onReceive(context, intent);
	}
}
