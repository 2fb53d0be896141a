package com.renlavel.lottedutyfree.search.detailsearch.item;

import com.renlavel.lottedutyfree.search.detailsearch.model.KeywordItem;

/**
 * A brand row of the filter contents list.
 */
public class KeywordListItem extends BaseListItem {
    public KeywordListItem(int viewType, KeywordItem data, boolean selected) {
        super(viewType, data, selected);
    }
}
