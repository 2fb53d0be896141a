package com.renlavel.lottedutyfree.triptalk.event;

/**
 * Delete of a listed post of the member: the item and its position.
 */
public class DeletePositionEvent {

    private final Object item;
    private final int position;

    public DeletePositionEvent(Object item, int position) {
        this.item = item;
        this.position = position;
    }

    public Object getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
