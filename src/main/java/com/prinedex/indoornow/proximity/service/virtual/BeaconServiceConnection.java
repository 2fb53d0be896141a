/*
 * Android ServiceConnection for the virtual beacon service. It mirrors the bind state onto the
 * owner's binder and bound fields, which the owner reads when it stops.
 */
package com.prinedex.indoornow.proximity.service.virtual;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prinedex.indoornow.common.log.LogUtil;

/**
 * Keeps the remote beacon service's binder while bound, so stop can tell it to finish.
 */
final class BeaconServiceConnection implements ServiceConnection {
	private final VirtualBeaconService owner;

	BeaconServiceConnection(VirtualBeaconService owner) {
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		owner.binder = service;
		owner.bound = true;
		LogUtil.d("IndoorNow_VirtualBeacon", "VirtualBeaconService :: connected");
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// When the system reports a disconnect, both fields are cleared. A later stop then sees no
		// live binder.
		owner.binder = null;
		owner.bound = false;
		LogUtil.d("IndoorNow_VirtualBeacon", "VirtualBeaconService :: disconnected");
	}
}
