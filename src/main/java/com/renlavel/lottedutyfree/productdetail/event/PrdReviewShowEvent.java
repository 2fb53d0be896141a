/*
 * A single public flag, set from the constructor argument over its false default.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class PrdReviewShowEvent {
    public boolean isOpen = false;

    /**
     * 商品レビューの表示.
     *
     * @param isOpen 表示するか
     */
    public PrdReviewShowEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
