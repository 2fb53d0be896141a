/*
 * A FilterToolbarEvent carrying the chosen CmCodeInfo sort option in a public field.
 */
package com.renlavel.lottedutyfree.corner.common.event;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

public class SortOptionChangeEvent extends FilterToolbarEvent {
    public CmCodeInfo option;

    public SortOptionChangeEvent(CmCodeInfo option) {
        this.option = option;
    }
}
