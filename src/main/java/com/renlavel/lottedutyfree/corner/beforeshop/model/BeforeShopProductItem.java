/*
 * A product list row marked as before-shop, with per-layout unit-type strings stored in the
 * ProductItem fields.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.common.model.ProductItem;

public class BeforeShopProductItem extends ProductItem {

    /** A before-shop row with empty unit types and no display shop number. */
    public BeforeShopProductItem(int screenType, Product product) {
        this(screenType, product, "", "", "", "");
    }

    /**
     * isBeforeShop and the three unit types are set after super, so these values replace whatever
     * ProductItem's constructor put there. designLink goes only to super.
     */
    public BeforeShopProductItem(int screenType, Product product, String thumbUnitType, String listUnitType, String bigUnitType, String designLink) {
        super(screenType, product, designLink);
        isBeforeShop = true;
        this.listUnitType = listUnitType;
        this.thumbUnitType = thumbUnitType;
        this.bigUnitType = bigUnitType;
    }
}
