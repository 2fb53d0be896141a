/*
 * Another ProductItemBase subtype with no members of its own, differing from its siblings only by
 * type.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

public class ProductItem2 extends ProductItemBase {
    public ProductItem2(Product product) {
        super(product);
    }
}
