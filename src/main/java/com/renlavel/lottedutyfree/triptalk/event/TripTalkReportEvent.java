package com.renlavel.lottedutyfree.triptalk.event;

/**
 * A post was reported: the post, the two-digit reason code and the index of the reason picked.
 */
public class TripTalkReportEvent {

    private final Object data;
    private final String reportType;
    private final int index;

    public TripTalkReportEvent(Object data, String reportType, int index) {
        this.data = data;
        this.reportType = reportType;
        this.index = index;
    }

    public Object getData() {
        return data;
    }

    public String getReportType() {
        return reportType;
    }

    public String getReasonCode() {
        return reportType;
    }

    public int getIndex() {
        return index;
    }
}
