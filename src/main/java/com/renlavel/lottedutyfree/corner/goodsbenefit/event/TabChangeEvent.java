/*
 * Carries the CmCodeInfo of a chosen tab in one public field.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.event;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

public class TabChangeEvent {
    public CmCodeInfo cm;

    public TabChangeEvent(CmCodeInfo cm) {
        this.cm = cm;
    }
}
