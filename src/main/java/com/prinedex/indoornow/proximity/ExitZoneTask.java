package com.prinedex.indoornow.proximity;

import java.util.TimerTask;

/**
 * Fires when a zone's beacons were not heard for EXIT_ZONE_DELAY_TIME: the zone is left.
 */
final class ExitZoneTask extends TimerTask {
	private final IndoorNowProximityLibrary library;
	private final int zoneNo;

	ExitZoneTask(IndoorNowProximityLibrary library, int zoneNo) {
		this.library = library;
		this.zoneNo = zoneNo;
	}

	@Override
	public void run() {
		IndoorNowProximityLibrary.exitZone(library, zoneNo);
	}
}
