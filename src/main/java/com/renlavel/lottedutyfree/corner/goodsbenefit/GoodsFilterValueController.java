/*
 * Supplies the value-panel rows for the non-brand filter groups that GoodsFilterKeyViewController
 * opens; bindFilterGroup sets the group's title, replaces the whole row list, and then appends the
 * notice.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit;

import android.content.Context;
import android.view.View;

import com.renlavel.lottedutyfree.corner.filter.FilterValueViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.filter.model.NoticeRow;
import com.renlavel.lottedutyfree.corner.filter.model.OptionRow;
import com.renlavel.lottedutyfree.corner.filter.model.FilterRow;

import java.util.ArrayList;

/**
 * Value list for a non-brand group. It has one row per entry in the group's options, followed by one notice
 * row.
 */
public class GoodsFilterValueController extends FilterValueViewController {

    public GoodsFilterValueController(Context context, View valueView) {
        super(context, valueView);
    }

    @Override
    public void bindFilterGroup(Filter key) {

        setTitle(key.title);

        // The list is sized to the option count, since exactly one OptionRow is built per option
        // before the notice is appended.
        ArrayList<FilterRow> items = new ArrayList<>(key.options.size());

        for (int i = 0; i < key.options.size(); i++) {
            FilterOption filter = key.options.get(i);
            OptionRow item = new OptionRow(filter);
            item.option = filter;
            items.add(item);
        }

        // setItems runs before addItem, so the notice row ends up after every option row.
        setItems(items);
        addItem(new NoticeRow());
    }
}
