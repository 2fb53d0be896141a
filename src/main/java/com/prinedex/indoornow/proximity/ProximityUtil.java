/*
 * Static helpers that turn beacon scans into decisions: an average RSSI used as device
 * sensitivity, a check that the last two zone readings agree, and a winner chosen by zone coverage
 * or by major number. In each decision a very low sensitivity relaxes the acceptance rule and
 * returns the best candidate directly. The cutoff is below -97, or below -100 for zones.
 */
package com.prinedex.indoornow.proximity;

import com.prinedex.indoornow.proximity.data.Beacon;
import com.prinedex.indoornow.proximity.data.BeaconScan;
import com.prinedex.indoornow.proximity.data.MicroZone;
import com.prinedex.indoornow.proximity.util.BeaconKeyGenerator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ProximityUtil {

	/**
	 * Returns the mean RSSI, so -80 and -90 give -85. An empty list gives 0/0, which is NaN in
	 * float arithmetic, and NaN fails every later threshold comparison.
	 */
	public static float calculateDeviceSensitivity(List<BeaconScan> scanList) {
		float avgRSSI = 0.0f;
		
		for (BeaconScan scan : scanList) {
			avgRSSI += scan.getRssi();
		}
		
		avgRSSI /= scanList.size();
		
		return avgRSSI;
	}
	
	public static boolean isEnterZone(final List zoneHistory, final int zoneNo, float sensitivity) {
        // Weak receivers, with sensitivity under -97, enter without confirmation.
        if (sensitivity < -97.0f) {
        	return true;
        }

        int size = zoneHistory.size();
        // Otherwise the last two history entries must both equal zoneNo. History [3, 5, 5] with
        // zoneNo 5 passes, [5, 3, 5] does not, and fewer than two entries fails.
        if (2 <= size && ((Integer) zoneHistory.get(size - 1)).intValue() == zoneNo && ((Integer) zoneHistory.get(size - 2)).intValue() == zoneNo) {
        	return true;
        }
        
        return false;
    }
	
	/**
	 * Each scan's beacon key must be present in beaconZoneMap and each resulting zone in
	 * allMicroZones; otherwise unboxing or dereferencing null throws NullPointerException.
	 */
	public static int findBeaconEventZone(final HashMap allMicroZones, final HashMap beaconZoneMap, final HashMap scans, final float deviceSensitivity) {
		final HashMap zoneHitCountMap = new HashMap(); 
        final HashMap zoneCoverageRecords = new HashMap();
        for (Iterator iterator = scans.keySet().iterator(); iterator.hasNext();) {
            final String s = (String) iterator.next();
            BeaconScan info = (BeaconScan) scans.get(s);
            int zoneNo = (Integer) beaconZoneMap.get(BeaconKeyGenerator.generateBeaconKey(info));
            int count = 0;
            if (zoneHitCountMap.containsKey(zoneNo)) {
                count = ((Integer) zoneHitCountMap.get(zoneNo)).intValue();
            }
            zoneHitCountMap.put(zoneNo, Integer.valueOf(1 + count));

        }
        
        for (Iterator iterator1 = zoneHitCountMap.keySet().iterator(); iterator1.hasNext();) {
            Integer zoneNo = (Integer) iterator1.next();
            int count = ((Integer) zoneHitCountMap.get(zoneNo)).intValue();
            // Coverage is hits divided by the zone's beacon count, and zones whose beacon array is
            // null are left out. Example: 2 hits in a zone of 4 beacons gives 0.5.
            Beacon beacons[] = ((MicroZone) allMicroZones.get(zoneNo)).getBeaconArr();
            if (beacons != null) {
            	float ratio = (float) count / beacons.length;
				zoneCoverageRecords.put(zoneNo, Float.valueOf(ratio));
            }
               
        }
        
        int eventZoneNo = -1;
        float maxCoverageRatio = 0.0f;
        for (Iterator iterator2 = zoneCoverageRecords.keySet().iterator(); iterator2.hasNext();) {
        	Integer zoneNo = (Integer) iterator2.next();
			float ratio = ((Float) zoneCoverageRecords.get(zoneNo)).floatValue();
			// Strict comparison keeps the first of equal ratios in iteration order; with no ratio
			// above 0 the result stays -1.
			if (maxCoverageRatio < ratio) {
				eventZoneNo = zoneNo.intValue();
				maxCoverageRatio = ratio;
			}
        	
        }

        if (deviceSensitivity < -100.0f) {
        	return eventZoneNo;
        }
        
        // Below -100 sensitivity any best zone is accepted. Otherwise at least 30% coverage is
        // needed, so 1 hit among 4 beacons (0.25) yields -1.
        if (0.3 <= (double) maxCoverageRatio) {
        	return eventZoneNo;
        }
        else {
        	return -1;
        }
    }
	
	public static int findBeaconEvent(final HashMap scanMap, final float deviceSensitivity, final int deviceCount) {
        int winningMajorInteger = 0;
        final HashMap majorHitCountMap = new HashMap();
        for (Iterator iterator = scanMap.keySet().iterator(); iterator.hasNext();) {
            final String key = (String) iterator.next();
            BeaconScan info = (BeaconScan) scanMap.get(key);
            int countSoFar = 0;
            if (majorHitCountMap.containsKey(info.getMajor())) {
                countSoFar = ((Integer) majorHitCountMap.get(info.getMajor())).intValue();
            }
            majorHitCountMap.put(info.getMajor(), Integer.valueOf(1 + countSoFar));
        }

        // Starts at Integer.MIN_VALUE so any count wins; an empty scanMap leaves the winner at 0.
        int maxHitCount = -2147483648;
        for (Iterator iterator1 = majorHitCountMap.keySet().iterator(); iterator1.hasNext();) {
            Integer majorInteger = (Integer) iterator1.next();
            int hitCount = ((Integer) majorHitCountMap.get(majorInteger)).intValue();
            if (maxHitCount < hitCount) {
                winningMajorInteger = majorInteger.intValue();
                maxHitCount = hitCount;
            }
        }
        
        // Weak receivers get the most frequent major without the majority test, including 0 when
        // scanMap is empty.
        if (deviceSensitivity < -97.0f) {
        	return winningMajorInteger;
        }
        else if (deviceCount <= scanMap.size() && scanMap.size() / 2 < maxHitCount) {
        	return winningMajorInteger;
        }
        else {
        	return -1;
        }
    }
	
}
