/*
 * Wraps one StopWatch in a lazily created singleton and forwards each call to it unchanged, so
 * every caller of getInstance shares the same timings and report.
 */
package com.renlavel.lottedutyfree.search.event;

import com.renlavel.lottedutyfree.config.StopWatch;

public class SearchTracker {

    private StopWatch recorder = new StopWatch();
    public static final String SEARCH = "search.json API";

    public static SearchTracker getInstance() {
        return SearchTracker.InstanceHolder.INSTANCE;
    }

    // Lazily created shared instance
    private static class InstanceHolder {
        /**
         * Class initialization runs once, on the first getInstance call, which makes creation
         * thread-safe without explicit locking.
         */
        private static final SearchTracker INSTANCE = new SearchTracker();
    }

    public void clear(){
        recorder.clear();
    }

    public void end(){
        recorder.end();
    }

    public void record(String taskName){
        recorder.record(taskName);
    }

    public String report(){
        return recorder.report();
    }

    public void start(){
        recorder.start();
    }
}
