/*
 * Carries one int in a public field; it does not extend SearchEvent.
 */
package com.renlavel.lottedutyfree.search.event;

public class ItemTypeEvent {

    public int eventType;

    public ItemTypeEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getItemType() {
        return eventType;
    }

}
