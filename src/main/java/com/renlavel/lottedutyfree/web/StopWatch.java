package com.renlavel.lottedutyfree.web;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Labelled timings: markStart sets the start time, mark records the time elapsed since then under a
 * label, clear forgets the marks.
 */
public class StopWatch {
    private long startTime = System.currentTimeMillis();
    private final Map<String, Long> marks = new LinkedHashMap<>();

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public void mark(String label) {
        marks.put(label, System.currentTimeMillis() - startTime);
    }

    public void clear() {
        marks.clear();
    }
}
