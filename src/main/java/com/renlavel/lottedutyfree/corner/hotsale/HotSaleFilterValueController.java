package com.renlavel.lottedutyfree.corner.hotsale;

import android.content.Context;
import android.view.View;

import com.renlavel.lottedutyfree.corner.filter.FilterValueViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterNoticeItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItemBase;

import java.util.ArrayList;

public class HotSaleFilterValueController extends FilterValueViewController {

    public HotSaleFilterValueController(Context context, View valueView) {
        super(context, valueView);
    }


    /**
     * Builds one value item per filter, in the key's order, followed by a single notice item that
     * always comes last.
     */
    @Override
    public void makeFilterList(FilterKeyItem filterKeyItem) {
        setTitle(filterKeyItem.displayName);

        // Sized to the filter count; the notice item is added separately.
        ArrayList<FilterValueItemBase> items = new ArrayList<>(filterKeyItem.filters.size());
        for (int i = 0; i < filterKeyItem.filters.size(); i++) {
            Filter filter = filterKeyItem.filters.get(i);
            FilterValueItem filterValueItem = new FilterValueItem(filter);
            filterValueItem.filter = filter;
            items.add(filterValueItem);
        }
        addItems(items);
        addItem(new FilterNoticeItem());
    }
}
