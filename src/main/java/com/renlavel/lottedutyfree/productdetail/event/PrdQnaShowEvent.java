/*
 * Wraps one public boolean; the only constructor replaces its false default.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class PrdQnaShowEvent {
    public boolean isOpen = false;

    /**
     * 商品Q&Aの表示.
     *
     * @param isOpen 表示するか
     */
    public PrdQnaShowEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
