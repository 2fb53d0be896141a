/*
 * Holds a corner number string, null until assigned, in a TwoSpanCountItem built with code 1003.
 */
package com.renlavel.lottedutyfree.corner.hotsale.model;

import com.renlavel.lottedutyfree.corner.common.model.TwoSpanCountItem;

public class HotSaleExclusivePromotionItem extends TwoSpanCountItem {

    public String cornerNo;

    public HotSaleExclusivePromotionItem(){
        super(1003);
    }

}
