/*
 * Wraps one ProductItem in a public, mutable field, stored as given.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.params;

import com.renlavel.lottedutyfree.data.model.ProductItem;

public class ProductParam {

    public ProductItem prd;

    public ProductParam(ProductItem prd) {
        this.prd = prd;
    }
}
