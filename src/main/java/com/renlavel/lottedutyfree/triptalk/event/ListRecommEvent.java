/*
 * Event payload holding an arbitrary object, a list position and a flag. All three are fixed at
 * construction and can only be read through getters.
 */
package com.renlavel.lottedutyfree.triptalk.event;

public class ListRecommEvent {

    private Object  object;
    private int     position;
    /**
     * The true initializer is always overwritten by the constructor argument.
     */
    private boolean isAddRecommEvnt = true ;

    public ListRecommEvent(Object object , int position  , boolean isAddRecommEvnt ) {
        this.object = object;
        this.position= position;
        this.isAddRecommEvnt = isAddRecommEvnt;
    }

    public Object getData() {
        return object;
    }
    public int getPosition() {
        return position;
    }
    public boolean getIsAddRecommEvnt() {
        return isAddRecommEvnt;
    }
}
