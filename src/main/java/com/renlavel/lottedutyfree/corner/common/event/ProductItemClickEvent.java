/*
 * A CornerEvent carrying the clicked Product. The cart and restock events extend it to reuse that
 * field.
 */
package com.renlavel.lottedutyfree.corner.common.event;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.CornerEvent;

public class ProductItemClickEvent extends CornerEvent {
    public Product product;

    public ProductItemClickEvent(Product product) {
        this.product = product;
    }
}
