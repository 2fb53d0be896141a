package com.renlavel.lottedutyfree.corner.goodsbenefit;

import android.content.Context;
import android.view.View;

import com.renlavel.lottedutyfree.corner.filter.FilterValueViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterNoticeItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItemBase;

import java.util.ArrayList;

/**
 * Value list for a non-brand key. It has one row per entry in key.filters, followed by one notice
 * row.
 */
public class GoodsFilterValueController extends FilterValueViewController {

    public GoodsFilterValueController(Context context, View valueView) {
        super(context, valueView);
    }

    @Override
    public void makeFilterList(FilterKeyItem key) {

        setTitle(key.displayName);

        // The notice row is always added last, even when filters is empty. With three filters the
        // list shows four rows.
        ArrayList<FilterValueItemBase> items = new ArrayList<>(key.filters.size());

        for (int i = 0; i < key.filters.size(); i++) {
            Filter filter = key.filters.get(i);
            FilterValueItem item = new FilterValueItem(filter);
            item.filter = filter;
            items.add(item);
        }

        addItems(items);
        addItem(new FilterNoticeItem());
    }
}
