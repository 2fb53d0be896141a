/*
 * Plain event value wrapping one Product in a public field, shaped like the brand variant.
 */
package com.renlavel.lottedutyfree.corner.best.event;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

public class BestPrdGaEvent {

    public Product prd;

    public BestPrdGaEvent(Product prd) {
        this.prd = prd;
    }
}
