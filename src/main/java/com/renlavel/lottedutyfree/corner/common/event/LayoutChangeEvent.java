/*
 * Carries a layout code. 1 reads as grid and 0 as single line; any other value makes both checks
 * false.
 */
package com.renlavel.lottedutyfree.corner.common.event;

public class LayoutChangeEvent extends FilterToolbarEvent {
    public int layoutType = 0;

    public LayoutChangeEvent(int layoutType) {
        this.layoutType = layoutType;
    }

    public boolean isGrid() {
        return layoutType == 1;
    }
    public boolean isSingleLine() {
        return layoutType == 0;
    }
}
