package com.prinedex.indoornow.proximity;

import java.util.TimerTask;

/**
 * One scan period: the BLE scan is started again and the scan mode falls back to periodic, so a
 * period without a matching beacon ends the full scan.
 */
final class PeriodicScanTask extends TimerTask {
	private final IndoorNowProximityLibrary library;

	PeriodicScanTask(IndoorNowProximityLibrary library) {
		this.library = library;
	}

	@Override
	public void run() {
		library.stopBeaconScan();
		library.startBeaconScan();
		IndoorNowProximityLibrary.setPeriodicScanMode(library, library.getCurrentScanMode());
	}
}
