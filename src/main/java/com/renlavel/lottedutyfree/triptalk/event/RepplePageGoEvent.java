/*
 * Event payload holding an object and an int position. Both are set only by the constructor and
 * read through getData and getPostion.
 */
package com.renlavel.lottedutyfree.triptalk.event;

public class RepplePageGoEvent {

    private Object object;
    private int    postion;

    public RepplePageGoEvent(Object object, int postion) {
        this.object = object;
        this.postion = postion;
    }

    public Object getData() {
        return object;
    }

    public int getPostion() {
        return postion;
    }
}
