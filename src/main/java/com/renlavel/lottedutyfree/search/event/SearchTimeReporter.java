/*
 * Wraps one TimeRecorder and forwards start, end, record, report and clear to it unchanged.
 * getInstance returns a single shared instance. The nested holder class creates it the first time
 * getInstance is called, so every caller of getInstance records into the same recorder.
 */
package com.renlavel.lottedutyfree.search.event;

import com.renlavel.lottedutyfree.common.TimeRecorder;

public class SearchTimeReporter {
    /**
     * Label string for callers to pass to record.
     */
    public static final String SEARCH = "search.json API";
    private TimeRecorder recorder = new TimeRecorder();

    public static SearchTimeReporter getInstance() {
        return TimeHolder.INSTANCE;
    }

    public void start() {
        recorder.start();
    }

    public void end() {
        recorder.end();
    }

    /**
     * @param msg 시간에 대한 설명을 붙인다.
     */
    public void record(String msg) {
        recorder.record(msg);
    }

    public String report() {
        return recorder.report();
    }

    public void clear() {
        recorder.clear();
    }


    /**
     * The JVM runs this class's static initializer only on first access, which creates INSTANCE
     * lazily and only once.
     */
    private static class TimeHolder {
        private static final SearchTimeReporter INSTANCE = new SearchTimeReporter();
    }
}
