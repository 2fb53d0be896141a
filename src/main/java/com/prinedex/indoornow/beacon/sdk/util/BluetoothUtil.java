package com.prinedex.indoornow.beacon.sdk.util;

import android.bluetooth.BluetoothAdapter;

/**
 * The device's Bluetooth adapter state. Each call reports false when the device has no adapter.
 */
public class BluetoothUtil {
	public static boolean isBluetoothEnabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.isEnabled();
	}

	public static boolean enableBluetooth() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && (adapter.isEnabled() || adapter.enable());
	}

	public static boolean disableBluetooth() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && (!adapter.isEnabled() || adapter.disable());
	}
}
