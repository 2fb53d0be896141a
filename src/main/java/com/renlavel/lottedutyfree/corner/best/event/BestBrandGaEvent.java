/*
 * Plain event value wrapping one Product in a public field for subscribers.
 */
package com.renlavel.lottedutyfree.corner.best.event;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

public class BestBrandGaEvent {

    public Product prd;

    public BestBrandGaEvent(Product prd) {
        this.prd = prd;
    }
}
