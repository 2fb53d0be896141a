/*
 * Gives each grid position the span count stored on the corner item at that index. It reads the
 * list passed in by reference, so the list must stay in step with the adapter, and a position past
 * its end throws from ArrayList.get.
 */
package com.renlavel.lottedutyfree.corner;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

import java.util.ArrayList;

public class CornerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private ArrayList<CornerItem> items = null;

    public CornerSpanSizeLookup(ArrayList<CornerItem> items) {
        this.items = items;
    }


    @Override
    public int getSpanSize(int position) {
        return items.get(position).getSpanCount();
    }
}
