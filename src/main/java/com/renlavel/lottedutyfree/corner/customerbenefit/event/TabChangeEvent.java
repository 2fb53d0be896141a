/*
 * Holds one CmCodeInfo, given at construction, in a public mutable field.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.event;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

public class TabChangeEvent {
    public CmCodeInfo cm;

    public TabChangeEvent(CmCodeInfo cm) {
        this.cm = cm;
    }
}
