/*
 * Lazily creates one process-wide timer that wraps a single Stopwatch; the holder class delays
 * creation until getInstance is first called, and record passes each message to that stopwatch.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.timer;

import com.renlavel.lottedutyfree.locale.Stopwatch;

public class SearchTimer {

    private Stopwatch stopwatch = new Stopwatch();

    private static class InstanceHolder {
        private static final SearchTimer instance = new SearchTimer();
    }
    
    public static SearchTimer getInstance() {
        return InstanceHolder.instance;
    }

    public void record(String msg) {
        stopwatch.recordTime(msg);
    }
}
