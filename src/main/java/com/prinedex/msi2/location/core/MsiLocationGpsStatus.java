/*
 * Carries a GPS event code together with the total and fixed satellite counts, which stay 0 until
 * setSatellite fills them.
 */
package com.prinedex.msi2.location.core;

public class MsiLocationGpsStatus {
	public int fixedSatelliteCount;
	public int satelliteCount;
	public int event;

	public MsiLocationGpsStatus(int _event) {
		event = _event;

		fixedSatelliteCount = 0;
		satelliteCount = 0;
	}

	public void setSatellite(int count, int fixed) {
		satelliteCount = count;
		fixedSatelliteCount = fixed;
	}

}
