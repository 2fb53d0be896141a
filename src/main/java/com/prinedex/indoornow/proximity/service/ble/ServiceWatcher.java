package com.prinedex.indoornow.proximity.service.ble;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.prinedex.indoornow.common.log.LogUtil;

/**
 * Schedules the sync signal that SyncSignalReceiver answers with a server sync.
 */
public class ServiceWatcher {
	/** SyncSignalReceiver.INTENT_ACTION_SYNC_SIGNAL. */
	static final String ACTION_SYNC_SIGNAL = "indoornow.intent.action.SYNC_SIGNAL_RECEIVER";

	/** One sync signal after intervalMillis; a signal already set is replaced. */
	public static void setSyncSignalAlarm(Context context, long intervalMillis) {
		Intent intent = new Intent(ACTION_SYNC_SIGNAL);
		intent.setPackage(context.getPackageName());
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + intervalMillis, pending);
		LogUtil.d("IndoorNow_ServiceWatcher", "sync signal in " + intervalMillis + " ms");
	}
}
