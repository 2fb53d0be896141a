/*
 * Shows the values of one filter group. It sets the title, wraps each option in an OptionRow in
 * the group's order, installs those rows, then appends a single NoticeRow.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.content.Context;
import android.view.View;

import com.renlavel.lottedutyfree.corner.filter.FilterValueViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.filter.model.FilterRow;
import com.renlavel.lottedutyfree.corner.filter.model.NoticeRow;
import com.renlavel.lottedutyfree.corner.filter.model.OptionRow;

import java.util.ArrayList;

public class BeforeShopFilterValueController extends FilterValueViewController {


    public BeforeShopFilterValueController(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public void bindFilterGroup(Filter filterGroup) {
        setTitle(filterGroup.title);
        ArrayList<FilterRow> rows = new ArrayList<>(filterGroup.options.size());
        for (int i = 0; i < filterGroup.options.size(); i++) {
            FilterOption filterOption = filterGroup.options.get(i);
            OptionRow optionRow = new OptionRow(filterOption);
            optionRow.option = filterOption;
            rows.add(optionRow);
        }
        setItems(rows);
        // Added after setItems, so the notice follows the option rows; a group with no options
        // shows only the notice.
        addItem(new NoticeRow());
    }
}
