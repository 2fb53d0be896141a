/*
 * Read-only record of a device description and three boolean settings: location permission, GPS
 * availability and always-available scanning. The constructor fixes them and the getters return
 * them.
 */
package com.prinedex.indoornow.proximity.service.db;

public class UserSettingInfo {
	private String deviceInfo;
	private boolean locationPermission;
	private boolean gpsAvailable;
	private boolean scanAlwaysAvailable;

	public UserSettingInfo(String deviceInfo, boolean locationPermission,
			boolean gpsAvailable, boolean scanAlwaysAvailable) {
		this.deviceInfo = deviceInfo;
		this.locationPermission = locationPermission;
		this.gpsAvailable = gpsAvailable;
		this.scanAlwaysAvailable = scanAlwaysAvailable;
	}

	public String getDeviceInfo() {
		return this.deviceInfo;
	}

	public boolean isLocationPermission() {
		return this.locationPermission;
	}

	public boolean isGPSAvailable() {
		return this.gpsAvailable;
	}

	public boolean isScanAlwaysAvailable() {
		return this.scanAlwaysAvailable;
	}

	@Override
	public String toString() {
		// Lists all four fields in constructor order, with the booleans under their getter-style
		// labels.
		return "UserSettingInfo [deviceInfo=" + this.deviceInfo
				+ ", isLocationPermission=" + this.locationPermission
				+ ", isGPSAvailable=" + this.gpsAvailable
				+ ", isScanAlwaysAvailable=" + this.scanAlwaysAvailable + "]";
	}
}
