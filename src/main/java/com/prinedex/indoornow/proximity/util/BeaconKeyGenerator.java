/*
 * Builds the string key that identifies a beacon by joining its uuid, major and minor with colons.
 * A scan result and a stored beacon with the same three values therefore map to the same key.
 */
package com.prinedex.indoornow.proximity.util;

import com.prinedex.indoornow.proximity.data.Beacon;
import com.prinedex.indoornow.proximity.data.BeaconScan;

public class BeaconKeyGenerator {

	public static String generateBeaconKey(BeaconScan beaconScan) {
		return generateBeaconKey(beaconScan.getUuid(), beaconScan.getMajor(), beaconScan.getMinor());
	}
	
	public static String generateBeaconKey(Beacon beacon) {
		return generateBeaconKey(beacon.getUuid(), beacon.getMajor(), beacon.getMinor());
	}
	
	public static String generateBeaconKey(String uuid, int major, int minor) {
		// For uuid "A", major 1 and minor 2, the key is "A:1:2".
		return uuid + ":" + major + ":" + minor;
	}
	
}
