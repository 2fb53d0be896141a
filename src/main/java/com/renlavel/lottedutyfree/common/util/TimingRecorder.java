/*
 * Collects named TimingEntry spans timed with System.nanoTime. The first record call for a name
 * adds an entry with its start time, and each later call with that name, matched without regard to
 * case, overwrites the end time. record never computes the duration, so callers call
 * computeDuration on the entry.
 */
package com.renlavel.lottedutyfree.common.util;

import java.util.ArrayList;

public class TimingRecorder {
    public ArrayList<TimingEntry> entries = new ArrayList<>();

    private long nowNanos() {
        return System.nanoTime();
    }

    public void clear() {
        this.entries.clear();
    }

    /**
     * Returns the first entry whose name matches without regard to case, or null.
     */
    public TimingEntry findEntry(String entryName) {
        for (TimingEntry entry : this.entries) {
            if (entry.getName().equalsIgnoreCase(entryName))
                return entry;
        }
        return null;
    }

    public void record(String entryName) {
        TimingEntry entry = this.findEntry(entryName);
        if (entry != null) {
            entry.setEndTime(this.nowNanos());
        } else {
            entry = new TimingEntry(entryName, this.nowNanos());
            this.entries.add(entry);
        }
    }

    /**
     * Adds a zero-length entry named "시작" on every call, so calling begin twice leaves two entries
     * with that name.
     */
    public void begin() {
        long nowNanos = this.nowNanos();
        TimingEntry startEntry = new TimingEntry("시작", nowNanos, nowNanos);
        this.entries.add(startEntry);
    }
}
