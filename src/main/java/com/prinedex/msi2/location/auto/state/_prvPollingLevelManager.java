// Stand-in for the positioning engine's private part (the msi2 location engine's _prv classes, not in the tree):
// the polling levels of the automatic location updates. Levels are kept; no engine polls by them here.
package com.prinedex.msi2.location.auto.state;

public class _prvPollingLevelManager {
	public static final int NET_POLLING_LEVEL_NORMAL = 1;
	public static final int NET_POLLING_LEVEL_SLOW = 2;
	public static final int NET_POLLING_LEVEL_VERYSLOW = 3;
	public static final int GPS_POLLING_LEVEL_NORMAL = 1;
	public static final int GPS_POLLING_LEVEL_SLOW = 2;
	public static final int GPS_POLLING_LEVEL_VERYSLOW = 3;

	private int netLevel = NET_POLLING_LEVEL_NORMAL;
	private int gpsLevel = GPS_POLLING_LEVEL_NORMAL;

	public void setPollingLevel(int netLevel, int gpsLevel) {
		this.netLevel = netLevel;
		this.gpsLevel = gpsLevel;
	}

	public int getNetPollingLevel() {
		return netLevel;
	}

	public int getGpsPollingLevel() {
		return gpsLevel;
	}
}
