/*
 * Passes its PrdChocOptItem straight to BaseOptionChangeEvent; the subclass keeps it distinct from
 * ReviewOption2ChangeEvent.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;

public class ReviewOption1ChangeEvent extends BaseOptionChangeEvent {
    public ReviewOption1ChangeEvent(PrdChocOptItem prdChocOptItem) {
        super(prdChocOptItem);
    }
}
