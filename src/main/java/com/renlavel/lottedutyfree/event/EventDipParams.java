/*
 * Holds an event display number; rcCode is set only through the two-argument constructor.
 */
package com.renlavel.lottedutyfree.event;

public class EventDipParams extends BaseParams {

    private EventDipParams() {
        // NO-OP
    }

    public EventDipParams(String eventDipNo) {
        this.eventDipNo = eventDipNo;
    }

    public EventDipParams(String eventDipNo, String rcCode) {
        // Goes through BaseParams, so null or empty rcCode becomes "".
        super(rcCode);
        this.eventDipNo = eventDipNo;
    }

    private String eventDipNo;

    public String getEventDipNo() {
        return eventDipNo;
    }

}
