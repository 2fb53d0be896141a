package com.renlavel.lottedutyfree.triptalk.event;

import android.view.View;

/**
 * The menu of a post was tapped: the post, its list position, the menu view and where the menu
 * popup goes (offsetY, in list coordinates), and whether the post is the member's own.
 */
public class TripTalkMenuEvent {

    private final Object data;
    private final int position;
    private final boolean open;
    private final View anchorView;
    private final boolean mine;
    private final float offsetY;

    public TripTalkMenuEvent(Object data, int position, boolean open, View anchorView, boolean mine, float offsetY) {
        this.data = data;
        this.position = position;
        this.open = open;
        this.anchorView = anchorView;
        this.mine = mine;
        this.offsetY = offsetY;
    }

    public Object getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public boolean isOpen() {
        return open;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public boolean isMine() {
        return mine;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getY() {
        return offsetY;
    }
}
