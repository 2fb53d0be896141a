/*
 * A list row of tab view type with an isGlbl flag that starts true.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class BrandTabItem extends FilterListItem {

    public boolean isGlbl = true;

    public BrandTabItem() {
        super(ITEM_TAB);
    }

}
