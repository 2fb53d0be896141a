/*
 * Holds one int event type in a public, mutable field.
 */
package com.renlavel.lottedutyfree.search.event;

public class EventTypeHolder {

    public int eventType;

    public EventTypeHolder(int eventType) {
        this.eventType = eventType;
    }

    /**
     * Returns eventType unchanged.
     */
    public int getItemType() {
        return eventType;
    }

}
