/*
 * Base for product entries: it extends CornerPlaceholder and keeps the constructor's Product in a
 * public mutable field that subclasses and callers read directly.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.CornerPlaceholder;

public class ProductItemBase extends CornerPlaceholder {
    public Product product;

    public ProductItemBase(Product product) {
        this.product = product;
    }
}
