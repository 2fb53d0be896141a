package com.renlavel.lottedutyfree.triptalk.event;

/**
 * Puts the dim over the list while the share popup is open (true) or takes it away.
 */
public class TripTalkShareDimEvent {

    private final boolean dim;

    public TripTalkShareDimEvent(boolean dim) {
        this.dim = dim;
    }

    public boolean isDim() {
        return dim;
    }
}
