/*
 * Product-section row wrapping one Product and the index passed by its caller, typed
 * BEST_PRODUCT_ITEM so the adapter builds a ProductItemViewHolder.
 */
package com.renlavel.lottedutyfree.corner.best.model;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.best.ItemType;

public class ProductItem extends CornerItem {

    public int index = 0;

    public ProductItem(Product data, int index) {
        super(ItemType.BEST_PRODUCT_ITEM);
        this.index = index;
        setData(data);
    }
}
