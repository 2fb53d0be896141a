/*
 * Carries one target position. The -1 initializer is always replaced by the constructor argument.
 */
package com.renlavel.lottedutyfree.triptalk.event;

public class RecycleMoveEvent {

    private int movePos = -1;

    public RecycleMoveEvent(int movePos) {
        this.movePos = movePos;
    }

    public int getMovePos() {
        return movePos;
    }
}
