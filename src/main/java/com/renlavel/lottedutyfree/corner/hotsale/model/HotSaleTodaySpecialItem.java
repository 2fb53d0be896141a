/*
 * Holds a date string and a list of display-corner product entries in a TwoSpanCountItem built
 * with code 1001.
 */
package com.renlavel.lottedutyfree.corner.hotsale.model;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.corner.common.model.TwoSpanCountItem;

import java.util.List;

public class HotSaleTodaySpecialItem extends TwoSpanCountItem{

    public String todayDate;
    public List<DispConrContPrdInfoItem> todaySpecialListItem;

    public HotSaleTodaySpecialItem(){
        super(1001);
    }
}
