/*
 * Row model for the tab bar, typed BEST_TAB so the adapter builds a TabViewHolder for it and pins
 * it as a sticky header.
 */
package com.renlavel.lottedutyfree.corner.best.model;

import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.best.ItemType;

public class BestTab extends CornerItem {

    public int index = 0;

    public BestTab() {
        super(ItemType.BEST_TAB);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
