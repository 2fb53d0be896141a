/*
 * Stores the integer mode passed to the constructor and offers two tests, which are true only for
 * mode 2 and for mode 0.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

/**
 * Carries a display mode; defaults to 1.
 */
public class StatusItem extends BaseItem {
    public int mode = 1;

    public StatusItem(int mode) {
        this.mode = mode;
    }

    public boolean isModeTwo() {
        return this.mode == 2;
    }

    public boolean isModeZero() {
        return this.mode == 0;
    }
}
