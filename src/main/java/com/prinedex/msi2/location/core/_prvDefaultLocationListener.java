// Stand-in for the positioning engine's private part (the msi2 location engine's _prv classes, not in the tree):
// what receives the platform's location updates for MsiLocationManager. Each location that passes the
// manager's filters goes to the MsiLocationListener.
package com.prinedex.msi2.location.core;

import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class _prvDefaultLocationListener implements LocationListener, GpsStatus.Listener {
	private final MsiLocationManager manager;
	private MsiLocationListener listener;

	public _prvDefaultLocationListener(MsiLocationManager manager) {
		this.manager = manager;
	}

	public void setMsiLocationListener(MsiLocationListener listener) {
		this.listener = listener;
	}

	@Override
	public void onLocationChanged(Location location) {
		MsiLocation msiLocation = new MsiLocation(location);
		for (_prvLocationFilter filter : manager._prvgetLocationFilterList()) {
			if (!filter.accept(msiLocation)) {
				return;
			}
		}
		manager.setLastLocation(msiLocation);
		if (listener != null) {
			listener.onLocationChanged(msiLocation);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		if (listener != null) {
			listener.onStatusChanged(provider, status, extras);
		}
	}

	@Override
	public void onProviderEnabled(String provider) {
		if (listener != null) {
			listener.onProviderEnabled(provider);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		if (listener != null) {
			listener.onProviderDisabled(provider);
		}
	}

	@Override
	public void onGpsStatusChanged(int event) {
	}
}
