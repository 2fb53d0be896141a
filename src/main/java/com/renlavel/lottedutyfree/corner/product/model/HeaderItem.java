package com.renlavel.lottedutyfree.corner.product.model;

import com.renlavel.lottedutyfree.corner.product.detail.BaseItem;
import com.renlavel.lottedutyfree.search.data.DetailSearchPopupEvent;

/**
 * The filter header row's event: carries no data, its type alone tells subscribers that the
 * header was tapped (open the filter panel, or clear the filters, as the screen has it).
 */
public class HeaderItem extends BaseItem implements DetailSearchPopupEvent {
}
