/*
 * Identical to ReviewOption1ChangeEvent apart from its class, which is how receivers tell the two
 * apart.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;

public class ReviewOption2ChangeEvent extends BaseOptionChangeEvent {
    public ReviewOption2ChangeEvent(PrdChocOptItem prdChocOptItem) {
        super(prdChocOptItem);
    }
}
