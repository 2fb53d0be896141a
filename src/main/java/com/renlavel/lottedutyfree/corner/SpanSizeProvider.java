/*
 * Grid span lookup that gives each position the span count stored on its CornerItem; when it is
 * built on the adapter's list() instance, changes made by updateSpanCount take effect on the next
 * layout.
 */
package com.renlavel.lottedutyfree.corner;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    private ArrayList<CornerItem> items = null;

    public SpanSizeProvider(ArrayList<CornerItem> items) {
        this.items = items;
    }

    @Override
    public int getSpanSize(int position) {
        // The position must lie inside the list; for example, an item with span count 2 in a
        // 4-column grid fills half a row.
        return items.get(position).getSpanCount();
    }
}
