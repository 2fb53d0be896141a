/*
 * Link info keyed by eventDipNo; the two-argument constructor passes rcCode to the base, which
 * turns null or empty into "".
 */
package com.renlavel.lottedutyfree.common.link;

public class EventLinkInfo extends LinkInfoBase {

    // 기획전번호
    private String eventDipNo;

    private EventLinkInfo() {}

    public EventLinkInfo(String eventDipNo) {
        this.eventDipNo = eventDipNo;
    }

    public EventLinkInfo(String eventDipNo, String rcCode) {
        super(rcCode);
        this.eventDipNo = eventDipNo;
    }

    public String getEventDipNo() {
        return eventDipNo;
    }
}
