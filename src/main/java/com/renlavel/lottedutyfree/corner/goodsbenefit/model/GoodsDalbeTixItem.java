/*
 * Row model of view type VIEWTYPE_GOODS_DALBETIX that holds one display-corner result item in a
 * public field and reports a span count of 1.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.model;

import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.goodsbenefit.ItemType;

public class GoodsDalbeTixItem extends CornerItem {

    public DispConrInfoRsltListItem item;

    public GoodsDalbeTixItem() {
        super(ItemType.VIEWTYPE_GOODS_DALBETIX);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
