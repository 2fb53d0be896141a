/*
 * Corner event announcing a tab switch with the chosen tab's index and name; the field default of
 * 0 is always overwritten by the constructor.
 */
package com.renlavel.lottedutyfree.corner.best.event;

import com.renlavel.lottedutyfree.corner.CornerEvent;

public class BestTabChangeEvent extends CornerEvent {

    public int tabIndex = 0;
    public String tabName;

    public BestTabChangeEvent(int tabIndex, String tabName) {
        this.tabIndex = tabIndex;
        this.tabName = tabName;
    }
}
