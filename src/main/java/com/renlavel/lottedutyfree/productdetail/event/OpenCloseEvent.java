/*
 * Holds one open flag; ShowBenefitReviewEvent extends it with an offset.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class OpenCloseEvent {
    public boolean isOpen = false;

    public OpenCloseEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
