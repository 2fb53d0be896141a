/*
 * Filter-bar row model of view type VIEWTYPE_GOODS_FILTER that holds a result count, starting at
 * 0, and a list of Filter groups; it reports a span count of 1.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.model;

import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.goodsbenefit.ItemType;

import java.util.ArrayList;

public class GoodsFilterItem extends CornerItem {

    public int totalCount = 0;
    public ArrayList<Filter> values = new ArrayList<>();

    public void clearFilter() {
        // values is public and can be set to null, hence the check; clearing keeps the same list
        // instance.
        if (values != null) values.clear();
    }

    public GoodsFilterItem() {
        super(ItemType.VIEWTYPE_GOODS_FILTER);

    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
