/*
 * Keeps a sliding window of the last three zone numbers with a count per zone, and names a current
 * zone once some zone number repeats within the window. isEnterCurrentZone hands the window and
 * current zone to ProximityUtil.isEnterZone.
 */
package com.prinedex.indoornow.proximity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZoneNoHistory {
    private int currentZoneCount;
    private int currentZoneNo;
    private List history;
    private HashMap zoneCounts;

    public ZoneNoHistory() {
        history = new ArrayList();
        zoneCounts = new HashMap();
        // Integer.MIN_VALUE with zone -1 means no current zone, so the first repeat always takes
        // over.
        currentZoneCount = -2147483648;
        currentZoneNo = -1;
    }

    public void add(final int zoneNo) {
        // The oldest entry is evicted before the new one is appended, keeping at most three. If
        // the current zone loses its last occurrence, the current zone is cleared.
        if (history.size() >= 3) {
            int removedZoneNo = ((Integer) history.get(0)).intValue();
            history.remove(0);
            int count = ((Integer) zoneCounts.get(removedZoneNo)).intValue() - 1;
            if (count > 0) {
                zoneCounts.put(removedZoneNo, count);
                if (currentZoneNo == removedZoneNo) {
                    currentZoneCount = count;
                }
            } else {
                zoneCounts.remove(removedZoneNo);
                if (currentZoneNo == removedZoneNo) {
                    currentZoneCount = -2147483648;
                    currentZoneNo = -1;
                }
            }
        }
        history.add(zoneNo);
        int count = 0;
        if (zoneCounts.containsKey(zoneNo)) {
            count = ((Integer) zoneCounts.get(zoneNo)).intValue();
            // count holds the occurrences before this one, so a zone becomes current only on a
            // repeat, and ties go to the newer zone. Example: adding 4 and then 4 again makes 4
            // current with count 1.
            if (count >= currentZoneCount) {
                currentZoneCount = count;
                currentZoneNo = zoneNo;
            }
        } 
        
        zoneCounts.put(zoneNo, 1 + count);
    }

    public int getCurrentZoneNo() {
        return currentZoneNo;
    }

    /**
     * Sets only the zone number; currentZoneCount keeps its old value.
     */
    public void setCurrentZoneNO(final int zoneNo) {
        currentZoneNo = zoneNo;
    }

    public boolean isEnterCurrentZone(final float sensitivity) {
        return ProximityUtil.isEnterZone(history, currentZoneNo, sensitivity);
    }

    /**
     * Clears the window and counts but leaves the current zone number and count unchanged.
     */
    public void reset() {
        history.clear();
        zoneCounts.clear();
    }
}
