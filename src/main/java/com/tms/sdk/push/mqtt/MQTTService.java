/*
 * Android service driven by the INTENT_ACTION extra of each start intent. It offers no binding,
 * and the START_NOT_STICKY result keeps the system from recreating it after it is killed. On
 * MQTT.START or MQTT.FORCE_START it creates a wake lock that wakes the screen dimly. When the
 * screen is off, it holds that lock for 30 seconds until its handler releases it. On destroy it
 * removes the pending close message of the current MQTT connection, if there is one.
 */
package com.tms.sdk.push.mqtt;

import com.tms.sdk.ITMSConsts;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;

import com.renlavel.lottedutyfree.common.util.Logger;
import com.tms.sdk.common.util.TMSUtil;

import java.net.URI;
import java.net.URISyntaxException;

public class MQTTService extends Service implements ITMSConsts {
	/**
	 * Name of the string extra that onStartCommand reads to choose the action.
	 */
	public static final String INTENT_ACTION = "intentAction";

	private URI serverUri;
	private PowerManager.WakeLock wakeLock;

	/**
	 * Built with the no-argument Handler constructor, so it uses the looper of the thread that
	 * creates the service, which is the main thread. Message 34590 posts the lock release to the
	 * end of the queue and drops any other pending 34590 messages, so only one release stays
	 * queued.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 34590) {
				post(new Runnable() {
					@Override
					public void run() {
						if (wakeLock != null && wakeLock.isHeld()) {
							wakeLock.release();
						}
					}
				});

				removeMessages(34590);
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Logger.d("onCreate()");
		super.onCreate();

		try {
			// If the stored URL cannot be parsed, serverUri stays null and onStartCommand tries
			// again.
			serverUri = new URI(TMSUtil.getMQTTServerUrl(getApplicationContext()));
		} catch (URISyntaxException e) {
			Logger.e(e.getMessage());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			// getInstance throws when no MqttManager exists yet; the empty catch swallows that at
			// shutdown.
			MqttManager.MqttConnection mqttConnection = MqttManager.getInstance().getChild();
			if (mqttConnection != null) {
				// Removes the delayed close message scheduled by closeToAfterMillisecond, so the
				// connection is not closed by that timer.
				MqttManager.getInstance().getChild().cancelListener();
			}
		} catch (Exception e) {
		}

		Logger.i("onDestroy()");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.d("onStartCommand()");
		Logger.d("startId: " + startId);

		try {
			if (serverUri == null) {
				// A null URL makes the URI constructor throw. The catch below logs it, and the
				// start action is then skipped for this call.
				serverUri = new URI(TMSUtil.getMQTTServerUrl(getApplicationContext()));
			}

			serverUri.getScheme();
			serverUri.getHost();
			serverUri.getPort();

			if (intent != null) {
				String receivedAction = intent.getStringExtra(INTENT_ACTION);
				Logger.i("receivedAction : " + receivedAction);

				if ("MQTT.START".equals(receivedAction) || "MQTT.FORCE_START".equals(receivedAction)) {
					PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
					// A lock from an earlier start is released before the reference is replaced,
					// so no held lock is lost.
					if (wakeLock != null && wakeLock.isHeld()) {
						wakeLock.release();
					}
					wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "myapp:mywakelocktag");
					// When the screen is already on, the new lock is created but not acquired.
					if (!pm.isScreenOn()) {
						// Keep the device awake for 30 seconds, then the handler releases the lock
						wakeLock.acquire();
						handler.removeMessages(34590);
						// Removing first means repeated starts move the release to 30 seconds
						// after the latest start, instead of queueing several releases.
						handler.sendEmptyMessageDelayed(34590, 30000);
					}
				}
			}
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}

		return Service.START_NOT_STICKY;
	}
}
