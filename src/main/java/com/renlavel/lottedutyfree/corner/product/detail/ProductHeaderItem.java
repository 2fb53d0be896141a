/*
 * ProductItemBase subtype that adds nothing and only passes the product up to the base
 * constructor.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

public class ProductHeaderItem extends ProductItemBase {
    public ProductHeaderItem(Product product) {
        super(product);
    }
}
