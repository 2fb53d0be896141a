package com.renlavel.lottedutyfree.search.detailsearch.item;

import com.renlavel.lottedutyfree.search.detailsearch.model.FilterGroup;

/**
 * A top level category row of the filter contents list.
 */
public class FilterGroupItem extends BaseListItem {
    public FilterGroupItem(int viewType, FilterGroup data, boolean selected) {
        super(viewType, data, selected);
    }
}
