/*
 * Carries one DepartPlace as a CornerEvent subclass; the constructor stores its argument as given,
 * null included.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.params;

import com.renlavel.lottedutyfree.corner.CornerEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;

public class DepartPlaceParam extends CornerEvent {
    public DepartPlace departPlace;
    public DepartPlaceParam(DepartPlace departPlace) {
        this.departPlace = departPlace;

    }
}
