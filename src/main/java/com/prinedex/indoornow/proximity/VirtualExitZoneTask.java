package com.prinedex.indoornow.proximity;

import java.util.TimerTask;

/**
 * Fires when a virtual (COORDISPACE) zone was not reported for EXIT_ZONE_DELAY_TIME_VIRTUAL: the
 * zone is left.
 */
final class VirtualExitZoneTask extends TimerTask {
	private final IndoorNowProximityLibrary library;
	private final int zoneNo;

	VirtualExitZoneTask(IndoorNowProximityLibrary library, int zoneNo) {
		this.library = library;
		this.zoneNo = zoneNo;
	}

	@Override
	public void run() {
		IndoorNowProximityLibrary.exitZone(library, zoneNo);
	}
}
