/*
 * Holds a named time span. Start, end and duration stay -1 until they are set, and their unit is
 * whatever the caller passes. Duration is worked out only by computeDuration, which the
 * three-argument constructor calls and setEndTime does not.
 */
package com.renlavel.lottedutyfree.common.util;

public class TimingEntry {
    private String name;
    private long startTime = -1;
    private long endTime = -1;
    private long duration = -1;

    public TimingEntry(String name, long startTime) {
        this.name = name;
        this.startTime = startTime;
    }

    public TimingEntry(String name, long startTime, long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.computeDuration();
    }

    public String getName() {
        return this.name;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void computeDuration() {
        // Example: start 100 and end 350 give 250. With the end still -1, the result is -1 -
        // start.
        this.duration = this.endTime - this.startTime;
    }
}
