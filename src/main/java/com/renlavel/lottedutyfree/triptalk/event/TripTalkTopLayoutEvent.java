package com.renlavel.lottedutyfree.triptalk.event;

/**
 * Shows (true) or hides the top layout of the trip talk list.
 */
public class TripTalkTopLayoutEvent {

    private final boolean visible;

    public TripTalkTopLayoutEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
