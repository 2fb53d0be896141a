package com.renlavel.lottedutyfree.search.detailsearch.item;

import com.renlavel.lottedutyfree.search.detailsearch.model.PagedStrings;

/**
 * A price section row of the filter contents list.
 */
public class PagedStringsItem extends BaseListItem {
    public PagedStringsItem(int viewType, PagedStrings data, boolean selected) {
        super(viewType, data, selected);
    }
}
