/*
 * Brand-section row with no data, typed BEST_BRAND_DIVIDER so the adapter inflates the divider
 * holder.
 */
package com.renlavel.lottedutyfree.corner.best.model;

import com.renlavel.lottedutyfree.corner.best.ItemType;

public class BrandDivdierItem extends BrandItemBase {
    public BrandDivdierItem() {
        super(ItemType.BEST_BRAND_DIVIDER);
    }
}
