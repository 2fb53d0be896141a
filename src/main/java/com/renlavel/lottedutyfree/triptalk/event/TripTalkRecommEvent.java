package com.renlavel.lottedutyfree.triptalk.event;

/**
 * The like of a post was tapped: the post, its list position and whether the like is being added
 * (true) or taken back (false).
 */
public class TripTalkRecommEvent {

    private final Object data;
    private final int position;
    private final boolean recommend;

    public TripTalkRecommEvent(Object data, int position, boolean recommend) {
        this.data = data;
        this.position = position;
        this.recommend = recommend;
    }

    public Object getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRecommend() {
        return recommend;
    }
}
