package com.renlavel.lottedutyfree.triptalk.event;

/**
 * Tells the list that the product list of the row at a position was opened or closed.
 */
public class TripTalkExpandEvent {

    private final int position;
    private final boolean expand;

    public TripTalkExpandEvent(int position, boolean expand) {
        this.position = position;
        this.expand = expand;
    }

    public int getPosition() {
        return position;
    }

    public boolean isExpand() {
        return expand;
    }
}
