/*
 * Corner entry whose type is supplied by the caller, holds the event content through setData, and
 * reports a span count of 1.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.model;

import com.renlavel.lottedutyfree.common.data.EventDisplayCont;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public class CustomerBenefitEventItem extends CornerItem {

    public CustomerBenefitEventItem(int type, EventDisplayCont item) {
        super(type);
        setData(item);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
