/*
 * Thin wrapper in which each method forwards straight to one StopWatch, and getInstance lazily
 * creates a shared instance on first call.
 */
package com.renlavel.lottedutyfree.corner;

import com.renlavel.lottedutyfree.config.StopWatch;

public class PerformanceTracker {
    private StopWatch tracker;
    private static PerformanceTracker instance;
    public static PerformanceTracker getInstance() {
        if (instance == null) {
            instance = new PerformanceTracker();
        }
        return instance;
    }
    /**
     * Each instance gets its own StopWatch, so timings recorded through getInstance stay separate
     * from those of any directly constructed tracker.
     */
    public PerformanceTracker(){
        this.tracker = new StopWatch();
    }

    public void clear() {
        tracker.clear();
    }

    public void start() {
        tracker.start();
    }

    public void record(String label) {
        tracker.record(label);
    }

    public void end() {
        tracker.end();
    }

    public String report() {
        return tracker.report();
    }

    public long getElapsedStartTime(String label) {
        return tracker.getElapsedStartTime(label);
    }
}
