/*
 * Turns one FilterGroup into its value list: the group's display name as title, one
 * FilterValueItem per FilterOption in the same order, and a FilterNoticeItem that is always added
 * last.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.content.Context;
import android.view.View;

import com.renlavel.lottedutyfree.corner.filter.FilterValueViewController;
import com.renlavel.lottedutyfree.corner.filter.model.FilterGroup;
import com.renlavel.lottedutyfree.corner.filter.model.FilterListItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterNoticeItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItem;

import java.util.ArrayList;

public class BeforeShopFilterValueViewController extends FilterValueViewController {
    public BeforeShopFilterValueViewController(Context context, View container) {
        super(context, container);
    }

    @Override
    public void makeFilterList(FilterGroup filter) {
        setTitle(filter.displayName);

        // Presized to the option count; filter.filters must be non-null. With zero options nothing
        // is added here and the list holds only the notice item.
        ArrayList<FilterListItem> list = new ArrayList<>(filter.filters.size());
        for (int i = 0; i < filter.filters.size(); i++) {
            FilterOption inner = filter.filters.get(i);

            FilterValueItem item = new FilterValueItem(inner);
            item.filter = inner;

            list.add(item);
        }
        addItems(list);
        addItem(new FilterNoticeItem());
    }
}
