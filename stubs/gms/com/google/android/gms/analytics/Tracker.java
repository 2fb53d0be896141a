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
