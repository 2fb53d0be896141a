/*
 * Holds one beacon sighting (UUID, major, minor, signal strength and discovery time) with getters
 * only.
 */
package com.prinedex.indoornow.proximity.data;

public class BeaconScan {
	
	private String uuid;
	/**
	 * Grouping key in ProximityUtil.findBeaconEvent.
	 */
	private int major;
	private int minor;
	/**
	 * Averaged into device sensitivity by ProximityUtil.calculateDeviceSensitivity.
	 */
	private float rssi;
	private long discoveredTime;
	
	public BeaconScan(String uuid, int major, int minor, float rssi,
			long discoveredTime) {
		super();
		this.uuid = uuid;
		this.major = major;
		this.minor = minor;
		this.rssi = rssi;
		this.discoveredTime = discoveredTime;
	}

	public String getUuid() {
		return uuid;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public float getRssi() {
		return rssi;
	}

	public long getDiscoveredTime() {
		return discoveredTime;
	}
	
}
