/*
 * Event carrying one CmCodeInfo tab code in a public, mutable field.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

public class TabChangeEvent {
    public CmCodeInfo cmCode;

    public TabChangeEvent(CmCodeInfo cmCode) {
        this.cmCode = cmCode;
    }
}
