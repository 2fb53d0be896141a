/*
 * Fills the value panel for one filter group: it sets the group's title, wraps each option in an
 * OptionRow in the group's option order, installs those rows, and then appends a single NoticeRow.
 * For a group with eight options the panel gets nine rows, the notice last.
 */
package com.renlavel.lottedutyfree.corner.hotsale;

import android.content.Context;
import android.view.View;

import com.renlavel.lottedutyfree.corner.filter.FilterValueViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.filter.model.NoticeRow;
import com.renlavel.lottedutyfree.corner.filter.model.OptionRow;
import com.renlavel.lottedutyfree.corner.filter.model.FilterRow;

import java.util.ArrayList;

public class HotSaleFilterValueController extends FilterValueViewController {

    public HotSaleFilterValueController(Context context, View valueView) {
        super(context, valueView);
    }


    @Override
    public void bindFilterGroup(Filter filterKeyItem) {
        setTitle(filterKeyItem.title);

        // Sized to the option count, since exactly one row is made per option.
        ArrayList<FilterRow> items = new ArrayList<>(filterKeyItem.options.size());
        for (int i = 0; i < filterKeyItem.options.size(); i++) {
            FilterOption filter = filterKeyItem.options.get(i);
            OptionRow filterValueItem = new OptionRow(filter);
            filterValueItem.option = filter;
            items.add(filterValueItem);
        }
        setItems(items);
        // Added after setItems so the notice follows the option rows; an empty group still shows
        // the notice.
        addItem(new NoticeRow());
    }
}
