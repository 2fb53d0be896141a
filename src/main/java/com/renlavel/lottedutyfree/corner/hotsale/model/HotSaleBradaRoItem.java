/*
 * Holds one BradaRo payload as a TwoSpanCountItem, built with the fixed code 1002.
 */
package com.renlavel.lottedutyfree.corner.hotsale.model;

import com.renlavel.lottedutyfree.corner.common.model.TwoSpanCountItem;
import com.renlavel.lottedutyfree.home.data.sub_data.BradaRo;

public class HotSaleBradaRoItem extends TwoSpanCountItem {

    public BradaRo bradaRoList;
    /**
     * Starts true on each new instance.
     */
    public boolean initialize = true;

    public HotSaleBradaRoItem(){
        super(1002);
    }
}
