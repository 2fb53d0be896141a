/*
 * Event object that carries one clicked Product in a public field for whichever receiver handles
 * it.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

public class BeforeShopPrdClickGAEvent {
    public Product prd;
    public BeforeShopPrdClickGAEvent(Product prd) {
        this.prd = prd;
    }
}
