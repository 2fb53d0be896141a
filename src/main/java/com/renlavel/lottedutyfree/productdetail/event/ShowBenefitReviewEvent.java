/*
 * Extends OpenCloseEvent with an int offset; both values come from the constructor.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class ShowBenefitReviewEvent extends OpenCloseEvent {

    public int offset = 0;

    public ShowBenefitReviewEvent(boolean isOpen, int offset) {
        super(isOpen);
        this.offset = offset;
    }
}
