/*
 * Answers whether a service with the given fully qualified class name appears among the running
 * services that the ActivityManager reports.
 */
package com.prinedex.indoornow.proximity.service.ble;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether a service of this device is running, by its class name.
 */
public class ServiceUtil {
	public static boolean isServiceRunning(Context context, String serviceClassName) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
		// If the system returns no list, the service counts as not running.
		if (services == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : services) {
			// Entries without a component are skipped, and the match is exact, case-sensitive
			// equality on the class name.
			if (info.service != null && info.service.getClassName().equals(serviceClassName)) {
				return true;
			}
		}
		return false;
	}
}
