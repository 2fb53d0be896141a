/*
 * Holds one chosen PrdChocOptItem in a public mutable field; both review option change events
 * reuse this through subclassing.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;

public class BaseOptionChangeEvent {
    public PrdChocOptItem prdChocOptItem;

    /**
     * 選択された単一のオプションdata.
     *
     * @param prdChocOptItem
     */
    public BaseOptionChangeEvent(PrdChocOptItem prdChocOptItem) {
        this.prdChocOptItem = prdChocOptItem;
    }
}
