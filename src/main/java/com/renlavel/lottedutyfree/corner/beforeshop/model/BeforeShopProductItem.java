package com.renlavel.lottedutyfree.corner.beforeshop.model;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.common.model.ProductItem;

public class BeforeShopProductItem extends ProductItem {

    /** Unit types of the list, thumbnail and big-image layouts; null when the caller passes none. */
    public String listUnitType;
    public String thumbUnitType;
    public String bigUnitType;
    public String designLink;

    /** A before-shop row with no unit types and no design link. */
    public BeforeShopProductItem(int screenType, Product product) {
        this(screenType, product, null, null, null, null);
    }

    /**
     * Flags the item as before-shop and keeps the list, thumbnail and big-image unit types.
     */
    public BeforeShopProductItem(int screenType, Product product, String thumbUnitType, String listUnitType, String bigUnitType, String designLink) {
        super(screenType, product);
        isBeforeShop = true;
        this.designLink = designLink;
        this.listUnitType = listUnitType;
        this.thumbUnitType = thumbUnitType;
        this.bigUnitType = bigUnitType;
    }
}
