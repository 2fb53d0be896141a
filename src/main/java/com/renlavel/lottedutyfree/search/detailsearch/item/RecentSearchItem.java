package com.renlavel.lottedutyfree.search.detailsearch.item;

import com.renlavel.lottedutyfree.search.detailsearch.model.RecentSearch;

/**
 * A switch row of the filter contents list.
 */
public class RecentSearchItem extends BaseListItem {
    public RecentSearchItem(int viewType, RecentSearch data, boolean selected) {
        super(viewType, data, selected);
    }
}
