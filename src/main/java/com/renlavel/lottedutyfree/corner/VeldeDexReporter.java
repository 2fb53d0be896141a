/*
 * Lazily created process-wide holder for a single TimeRecorder, so timings started in one place
 * can be recorded and reported from another. Each method forwards directly to the recorder.
 */
package com.renlavel.lottedutyfree.corner;

import com.renlavel.lottedutyfree.common.TimeRecorder;

public class VeldeDexReporter {
    private TimeRecorder recorder = new TimeRecorder();

    public static VeldeDexReporter getInstance() {
        // Built on the first call; clear resets the recorder's contents but keeps this instance.
        if (instance == null) instance = new VeldeDexReporter();
        return instance;
    }

    private static VeldeDexReporter instance = null;

    public void start() {
        recorder.start();
    }

    public void end() {
        recorder.end();
    }

    public void record(String name) {
        recorder.record(name);
    }

    public long getElapsedStartTime(String name) {
        return recorder.getElapsedStartTime(name);
    }

    public String report() {
        return recorder.report();
    }

    public void clear() {
        recorder.clear();
    }
}
