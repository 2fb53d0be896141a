/*
 * Corner item base that sets the span count to 2 in its constructor, for every item type passed
 * in.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.state;

import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public class BeforeShopGridBase extends CornerItem {
    public BeforeShopGridBase(int itemType) {
        super(itemType);
        setSpanCount(2);
    }
}
