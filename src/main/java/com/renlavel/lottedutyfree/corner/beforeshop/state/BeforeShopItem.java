/*
 * A ProductCornerItem built from the same item type and product, with isBeforeShop set to true
 * after the parent constructor has run.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.state;

import com.renlavel.lottedutyfree.corner.category.model.ProductCornerItem;
import com.renlavel.lottedutyfree.data.model.ProductItem;

public class BeforeShopItem extends ProductCornerItem {
    public BeforeShopItem(int itemType, ProductItem item) {
        super(itemType, item);
        isBeforeShop = true;
    }
}
