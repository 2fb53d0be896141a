/*
 * Brand-section title row holding one BestBrndInfo plus its index, typed BEST_BRAND_TITLE so the
 * adapter builds a BrandHeaderViewHolder.
 */
package com.renlavel.lottedutyfree.corner.best.model;

import com.renlavel.lottedutyfree.common.data.best.BestBrndInfo;
import com.renlavel.lottedutyfree.corner.best.ItemType;

public class BrandHeader extends BrandItemBase {

    public int index = 0;

    public BrandHeader(int index, BestBrndInfo data) {
        super(ItemType.BEST_BRAND_TITLE);
        this.index = index;
        setData(data);
    }
}
