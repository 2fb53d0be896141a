/*
 * Holds a single boolean, set from the constructor over its false default.
 */
package com.renlavel.lottedutyfree.productdetail.event;

public class RecommandProductShowEvent {
    public boolean isOpen = false;

    public RecommandProductShowEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
