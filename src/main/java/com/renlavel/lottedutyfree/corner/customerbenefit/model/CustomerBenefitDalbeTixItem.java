/*
 * Corner entry of fixed type 1 whose item field is left null by the constructor and must be
 * assigned afterwards.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.model;

import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public class CustomerBenefitDalbeTixItem extends CornerItem{
    public DispConrInfoRsltListItem item;

    public CustomerBenefitDalbeTixItem() {
        // The type is always 1 here.
        super(1);
    }
}
