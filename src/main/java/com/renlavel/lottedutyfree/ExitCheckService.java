/*
 * Started service that, when the user removes the app's task, clears the main popup's shown flags,
 * calls FabLayout.noop() and then stops itself.
 */
package com.renlavel.lottedutyfree;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renlavel.lottedutyfree.home.FabLayout;
import com.renlavel.lottedutyfree.home.popup.MainPopupDialog;

/**
 * 설명. Custom Service
 */
public class ExitCheckService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		MainPopupDialog.shownFlags.clearAll();
		FabLayout.noop();
		stopSelf();
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind, so the service runs only when started.
		return null;
	}

}
