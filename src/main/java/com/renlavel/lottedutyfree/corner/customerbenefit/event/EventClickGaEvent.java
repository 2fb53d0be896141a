/*
 * Carries a clicked event's name in one public mutable field.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.event;

public class EventClickGaEvent {
    public String eventName;

    public EventClickGaEvent(String eventName) {
        this.eventName = eventName;
    }
}
