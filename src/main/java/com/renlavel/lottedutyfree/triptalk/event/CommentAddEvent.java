package com.renlavel.lottedutyfree.triptalk.event;

/**
 * Reply to a comment was asked for: the comment, its position and the height of its row (the offset
 * the list scrolls by).
 */
public class CommentAddEvent {

    private final Object data;
    private final int position;
    private final int offset;

    public CommentAddEvent(Object data, int position, int offset) {
        this.data = data;
        this.position = position;
        this.offset = offset;
    }

    public Object getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int getOffset() {
        return offset;
    }
}
