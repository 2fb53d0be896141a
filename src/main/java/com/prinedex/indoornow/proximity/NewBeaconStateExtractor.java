/*
 * Tracks beacons of the INOW_NEW type in a map keyed by BSSID. On a throttled tick it drops
 * entries that have gone unseen and requests sensor data for one beacon at a time. updateScanInfo
 * feeds the map, and tick must be called repeatedly, at least once a second to run at full rate.
 * After a request starts, selectionPending blocks further picks. Within this class only the
 * constructor and the pick step write selectionPending and lastSelectTime, which are
 * package-visible along with entries and callback.
 */
package com.prinedex.indoornow.proximity;

import android.content.Context;

import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo;
import com.prinedex.indoornow.beacon.sdk.util.BeaconUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NewBeaconStateExtractor {

    /**
     * Unselected entries not seen for more than this many milliseconds are removed on a tick.
     */
    private final int expireMillis = 10 * 1000;
    /**
     * An entry is a pick candidate only when its picked time is more than this long ago.
     */
    private final int staleMillis = 1 * 1000;
    /**
     * Minimum gap after lastSelectTime before a new pick can happen.
     */
    private final int reselectIntervalMillis = 5 * 1000;
    /**
     * tick() does nothing when called sooner than this after the previous effective tick.
     */
    private final int tickIntervalMillis = 1 * 1000;


    /**
     * Per-beacon state; a selected entry is exempt from expiry until setPickedTime clears the
     * flag.
     */
    final class BeaconEntry {
        private NewBeaconStateExtractor owner;
        private long lastSeenTime;
        private long pickedTime;
        private boolean selected;
        private BeaconScanInfo scanInfo;

        BeaconEntry(final BeaconScanInfo info) {
            owner = NewBeaconStateExtractor.this;
            // A new entry counts as just picked, so it cannot be chosen until staleMillis has
            // passed.
            this.pickedTime = this.lastSeenTime = System.currentTimeMillis();
            scanInfo = info;
            selected = false;
        }

        public final long getPickedTime() {
            return pickedTime;
        }

        public final long getLastSeenTime() {
            return lastSeenTime;
        }

        public final boolean isSelected() {
            return selected;
        }

        public final void markSelected() {
            selected = true;
        }


        /**
         * Resetting the picked time also clears selected, which makes the entry subject to expiry
         * again.
         */
        public final void setPickedTime(final long time) {
            selected = false;
            pickedTime = time;
        }
    }

    public NewBeaconStateExtractor(final Context context, final Callback callback) {
        // Both arguments are required; a null for either throws before any state is set.
        if (context == null || callback == null)
            throw new RuntimeException();

        this.context = context;
        entries = new HashMap();
        // Starting lastSelectTime at now delays the first pick by at least reselectIntervalMillis,
        // that is 5 s.
        lastTickTime = lastSelectTime = System.currentTimeMillis();
        selectionPending = false;
        this.callback = callback;
    }

    public void updateScanInfo(final BeaconScanInfo info) {
        if (info == null) {
            return;
        }

        // Only INOW_NEW beacons are tracked; other types and null are ignored.
        if (info.getBeaconType() != BeaconScanInfo.BeaconType.INOW_NEW) {
            return;
        }

        final String key = info.getBssid();
        final BeaconEntry entry = (BeaconEntry) entries.get(key);
        // For a BSSID already present only lastSeenTime is refreshed. The stored scan info stays
        // the one from the first sighting, and that is what a later sensor request uses.
        if (entry != null) {
            entry.lastSeenTime = System.currentTimeMillis();
        }
        else {
            entries.put(key, new BeaconEntry(info));
        }
    }

    public void tick() {
        final long now = System.currentTimeMillis();
        // Throttle: with ticks at t=0 ms and t=600 ms, the second returns here, while one at
        // t=1000 ms runs.
        if (now - lastTickTime < tickIntervalMillis) {
            return;
        }

        lastTickTime = now;

        // Drop unselected beacons that have not been seen within the expiry window
        for (Iterator iterator = entries.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry mapEntry = (Map.Entry) iterator.next();
            BeaconEntry beaconEntry = (BeaconEntry) mapEntry.getValue();
            if (!beaconEntry.isSelected()) {
                long time = now - beaconEntry.getLastSeenTime();
                // A negative age means the clock went back, and such entries are dropped as well.
                if (time < 0L || time > expireMillis) {
                    iterator.remove();
                }
            }
        }

        // Pick the beacon whose data was requested longest ago and request its sensor data
        if (!selectionPending && now - lastSelectTime >= reselectIntervalMillis) {
            String key = null;
            long result = 0L;
            for (Iterator iterator1 = entries.entrySet().iterator(); iterator1.hasNext();) {
                Map.Entry mapEntry1 = (Map.Entry) iterator1.next();
                BeaconEntry beaconEntry1 = (BeaconEntry) mapEntry1.getValue();
                long time1 = now - beaconEntry1.getPickedTime();
                // Strict comparison keeps the first of equal ages in HashMap iteration order.
                // Example: entries picked 3000 and 7000 ms ago both pass the 1000 ms floor and the
                // 7000 ms one wins, while an entry picked 800 ms ago is skipped.
                if (time1 > staleMillis && result < time1) {
                    key = (String) mapEntry1.getKey();
                    result = time1;
                }

            }
            if (key != null) {
                final BeaconEntry beaconEntry2 = (BeaconEntry) entries.get(key);
                if (beaconEntry2 != null) {
                    // Marking the entry selected before the request keeps it from expiring while
                    // the request is outstanding, and selectionPending stops further picks.
                    selectionPending = true;
                    beaconEntry2.markSelected();
                    BeaconUtil.getSensorData(context, beaconEntry2.scanInfo, new SensorDataListener(this));
                }
            }
        }
    }

    private Context context;
    Map entries;
    long lastSelectTime;
    private long lastTickTime;
    boolean selectionPending;
    Callback callback;

    /**
     * Receiver of scan info, supplied to the constructor, which refuses null.
     */
    public static interface Callback {
        public abstract void onNewData(BeaconScanInfo beaconscaninfo);
    }
}
