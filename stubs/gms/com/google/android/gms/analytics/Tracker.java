// Stand-in for com.google.android.gms:play-services-analytics' Tracker (not served by Maven Central): hits are logged, nothing is sent.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String page;
    private String title;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Hit fields; "&cid" (the client id) is made once per tracker, as the real SDK keeps one per install. */
    private final Map<String, String> fields = new java.util.HashMap<>();

    public String get(String key) {
        if ("&cid".equals(key) && !fields.containsKey(key)) {
            fields.put(key, java.util.UUID.randomUUID().toString());
        }
        return fields.get(key);
    }

        public void setPage(String page) {
        this.page = page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void send(Map<String, String> hit) {
        Log.d("Tracker", trackingId + " page=" + page + " title=" + title + " " + hit);
    }
}
