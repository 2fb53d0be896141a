package com.renlavel.lottedutyfree.triptalk.event;

/**
 * The comments of a post were asked for: the post and its list position.
 */
public class TripTalkRippleEvent {

    private final Object data;
    private final int position;

    public TripTalkRippleEvent(Object data, int position) {
        this.data = data;
        this.position = position;
    }

    public Object getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }
}
