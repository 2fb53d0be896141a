/*
 * Callback interface that delivers location updates, filtered updates, provider changes, GPS
 * satellite status and provider status changes as MsiLocation and MsiLocationGpsStatus objects.
 */
package com.prinedex.msi2.location.core;

import android.os.Bundle;

public interface MsiLocationListener {
	public void onLocationChanged(MsiLocation newLocation);

	public void onFilteredLocationChanged(MsiLocation newLocation);

	public void onProviderChanged(String provider);

	public void onProviderDisabled(String provider);

	public void onProviderEnabled(String provider);

	public void onGpsStatus(MsiLocationGpsStatus status);

	public void onStatusChanged(String provider, int status, Bundle extras);
}
