/*
 * Brand-section row wrapping one Product, typed BEST_BRAND_ITEM so the adapter builds a
 * BrandItemViewHolder.
 */
package com.renlavel.lottedutyfree.corner.best.model;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.best.ItemType;

public class BrandItem extends BrandItemBase {

    public BrandItem(Product data) {
        super(ItemType.BEST_BRAND_ITEM);
        setData(data);
    }
}
