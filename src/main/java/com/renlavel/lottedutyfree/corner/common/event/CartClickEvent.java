/*
 * A ProductItemClickEvent subtype that only carries the product. Receivers tell it apart by its
 * class.
 */
package com.renlavel.lottedutyfree.corner.common.event;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

public class CartClickEvent extends ProductItemClickEvent {

    public CartClickEvent(Product product) {
        super(product);
    }
}
