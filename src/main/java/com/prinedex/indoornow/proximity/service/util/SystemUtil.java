/*
 * Static helpers that read device and platform state: the OS level, a model string, whether this
 * app is in the foreground, scan and GPS availability, and location permission. Each method
 * queries the platform on every call and keeps no state, so callers may use them in any order.
 * Several methods branch on the API level, so older devices either get a fixed answer or an older
 * query.
 */
package com.prinedex.indoornow.proximity.service.util;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.prinedex.indoornow.common.log.LogUtil;

import java.util.List;

public class SystemUtil {
	public static int getDeviceOsVersion() {
		int version = android.os.Build.VERSION.SDK_INT;
		// Logs on every call, including the internal call from isLeScanAvailable.
		LogUtil.i("SystemUtilDevice Os Version : " + version);
		return version;
	}

	public static String getDeviceInfo() {
		return getDeviceModelName() + " " + getDeviceOsVersionRelease();
	}

	/**
	 * Resolves every receiver that matches the intent and sends each one its own copy addressed to
	 * that receiver's component, so delivery does not rely on implicit resolution. With no
	 * matches, nothing is sent.
	 */
	public static void sendImplicitBroadcast(Context ctx, Intent i) {
		PackageManager pm = ctx.getPackageManager();
		List<ResolveInfo> matches = pm.queryBroadcastReceivers(i, 0);

		for (ResolveInfo resolveInfo : matches) {
			// Copies the intent for each receiver, so setting the component leaves the caller's
			// intent and earlier copies unchanged.
			Intent explicit = new Intent(i);
			ComponentName cn = new ComponentName(
					resolveInfo.activityInfo.applicationInfo.packageName,
					resolveInfo.activityInfo.name);

			explicit.setComponent(cn);
			ctx.sendBroadcast(explicit);
		}
	}

	public static boolean isAppIsInBackground(Context context) {
		boolean isInBackground = true;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// On API 21 and later, looks for a foreground process whose package list contains this
		// package. On older levels, it compares the package of the top activity in the topmost
		// task.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
			List<ActivityManager.RunningAppProcessInfo> runningProcesses = am
					.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
				if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					for (String activeProcess : processInfo.pkgList) {
						// The loop keeps scanning after a match; the flag is only ever moved from
						// true to false.
						if (activeProcess.equals(context.getPackageName())) {
							isInBackground = false;
						}
					}
				}
			}
		} else {
			List<ActivityManager.RunningTaskInfo> taskInfo = am
					.getRunningTasks(1);
			// Assumes at least one running task is returned; an empty list would throw here.
			ComponentName componentInfo = taskInfo.get(0).topActivity;
			if (componentInfo.getPackageName().equals(context.getPackageName())) {
				isInBackground = false;
			}
		}

		return isInBackground;
	}

	public static String getDeviceModelName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Avoids repeating the maker when the model already begins with it. Maker "acme" with
		// model "X1" gives "Acme X1", and model "acme X1" also gives "Acme X1".
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	public static String getDeviceOsVersionRelease() {
		return Build.VERSION.RELEASE;
	}

	public static boolean isLeScanAvailable() {
		// True from API 18 on, the level used here as the minimum for low-energy scanning.
		return (SystemUtil.getDeviceOsVersion() >= 18) ? true : false;
	}

	public static boolean isScanAlwaysAvailable(Context context) {
		// The Wi-Fi query is only called from API 18; older devices report true.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
			WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			return wifiManager.isScanAlwaysAvailable();
		}else{
			return true;
		}
	}

	public static boolean isGPSAvailable(Context context){
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Reports only whether the GPS provider is enabled, not whether a fix exists.
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static boolean isLocationPermission(ContextWrapper context) {
		return Build.VERSION.SDK_INT<Build.VERSION_CODES.M ||	// SDK가 23버전 미만인 경우에는 true반환(권한체크필요없음)
				context.checkSelfPermission(ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Uppercases only the first character and leaves the rest as is. Null or empty input gives an
	 * empty string.
	 */
	private static String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}
	
}
