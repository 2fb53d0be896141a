/*
 * Event object holding one URL string, fixed at construction and exposed read-only.
 */
package com.renlavel.lottedutyfree.common.event;

public class GnbSelectedEvent {
    private String gnbUrl;
    public GnbSelectedEvent(String gnbUrl) {
        this.gnbUrl = gnbUrl;
    }
    public String getGnbUrl() {
        return gnbUrl;
    }
}
