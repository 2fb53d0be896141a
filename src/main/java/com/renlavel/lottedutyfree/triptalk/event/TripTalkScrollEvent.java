package com.renlavel.lottedutyfree.triptalk.event;

/**
 * Asks the list to scroll to a position.
 */
public class TripTalkScrollEvent {

    private final int position;

    public TripTalkScrollEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
