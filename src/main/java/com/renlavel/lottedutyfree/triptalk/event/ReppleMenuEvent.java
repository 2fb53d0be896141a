package com.renlavel.lottedutyfree.triptalk.event;

import android.view.View;

/**
 * The menu of a comment (or the delete of a listed item) was picked: the item, its position, the
 * menu view and popup y, whether it asks for delete and whether the item is the member's own.
 */
public class ReppleMenuEvent {

    private final Object data;
    private final int position;
    private final boolean delete;
    private final View view;
    private final boolean mine;
    private final float y;

    /** A delete request for the item at position. */
    public ReppleMenuEvent(Object data, int position) {
        this(data, position, true, null, false, 0);
    }

    public ReppleMenuEvent(Object data, int position, boolean delete, View view, boolean mine) {
        this(data, position, delete, view, mine, 0);
    }

    public ReppleMenuEvent(Object data, int position, boolean delete, View view, boolean mine, float y) {
        this.data = data;
        this.position = position;
        this.delete = delete;
        this.view = view;
        this.mine = mine;
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public boolean isDelete() {
        return delete;
    }

    public View getView() {
        return view;
    }

    public boolean isMine() {
        return mine;
    }

    public float getY() {
        return y;
    }
}
