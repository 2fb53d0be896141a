/*
 * Formats sixteen bytes of a BLE scan record as an uppercase UUID string.
 */
package com.prinedex.indoornow.proximity.util;

public class BeaconUtil {
	
	public static String getUuidFromScanRecord(byte[] scanRecord) {
		String sUUID = "";
		// Reads bytes 9 to 24, so the record needs at least 25 bytes. Dashes after bytes 12, 14,
		// 16 and 18 give 8-4-4-4-12 hex groups.
		for (int j = 9; j < 25; ++j) {
			sUUID += String.format("%02X", scanRecord[j] & 0xFF);
			if (j == 12 || j == 14 || j == 16 || j == 18) {
				sUUID += "-";
			}
		}
		
		return sUUID;
	}

}
