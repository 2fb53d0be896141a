// Stand-in for com.google.firebase:firebase-perf's Trace (not on Maven Central): keeps its attributes and logs its duration on stop.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt >= 0) {
            Log.d("FirebasePerformance", name + " " + (SystemClock.elapsedRealtime() - startedAt) + " ms " + attributes);
            startedAt = -1;
        }
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
