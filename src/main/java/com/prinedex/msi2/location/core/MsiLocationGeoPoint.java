/*
 * Holds a latitude and longitude pair in degrees and exposes them either as doubles or as integer
 * microdegrees.
 */
package com.prinedex.msi2.location.core;

public class MsiLocationGeoPoint {
	private double mLat;
	private double mLon;

	public MsiLocationGeoPoint(double latitude, double longitude) {
		mLat = latitude;
		mLon = longitude;
	}

	public MsiLocationGeoPoint(MsiLocation loc) {
		mLat = loc.getLatitude();
		mLon = loc.getLongitude();
	}
	
	public int getLatitudeE6() {
		// Multiplies by one million and truncates toward zero; 1.5 gives 1500000 and -1.25 gives
		// -1250000.
		return (int)(mLat*1E6);
	}

	public double getLatitude() {
		return (mLat);
	}

	public int getLongitudeE6() {
		return (int)(mLon*1E6);
	}

	public double getLongitude() {
		return (mLon);
	}

	@Override
	public String toString() {
		return (String.valueOf(mLat) + " " + String.valueOf(mLon));
	}

}
