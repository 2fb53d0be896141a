/*
 * Corner event carrying one DepartPlace in a public field, set by the constructor, for receivers
 * to read.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.event;

import com.renlavel.lottedutyfree.corner.CornerEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;

public class DepartSiteChangeEvent extends CornerEvent {
    public DepartPlace departPlace;

    public DepartSiteChangeEvent(DepartPlace departPlace) {
        this.departPlace = departPlace;
    }
}
