/*
 * Stores the int passed to the constructor in eventType and returns it from getItemType.
 */
package com.renlavel.lottedutyfree.search.event;

public class TabTypeEvent {
    public int eventType;

    public TabTypeEvent(int itemType) {
        this.eventType = itemType;
    }

    public int getItemType() {
        return eventType;
    }


}
