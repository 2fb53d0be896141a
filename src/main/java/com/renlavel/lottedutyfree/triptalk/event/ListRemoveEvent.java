/*
 * Event payload holding an object and an int position. Both are set only by the constructor and
 * have no setters.
 */
package com.renlavel.lottedutyfree.triptalk.event;

public class ListRemoveEvent {

    private Object object;
    private int    postion;

    public ListRemoveEvent(Object object , int postion){
        this.object = object;
        this.postion = postion ;
    }

    public Object getData(){
        return object ;
    }

    public int getPostion(){
        return postion ;
    }
}
