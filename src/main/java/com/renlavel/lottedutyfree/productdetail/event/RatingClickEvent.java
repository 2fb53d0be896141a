/*
 * Carries no fields; the event type alone says what happened.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class RatingClickEvent {
    /**
     * ratingをクリックする
     */
    public RatingClickEvent() {
    }
}
