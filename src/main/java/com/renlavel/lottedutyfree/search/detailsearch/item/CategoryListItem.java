package com.renlavel.lottedutyfree.search.detailsearch.item;

import com.renlavel.lottedutyfree.search.detailsearch.model.FilterCategory;

/**
 * A second level category row of the filter contents list.
 */
public class CategoryListItem extends BaseListItem {
    public CategoryListItem(int viewType, FilterCategory data, boolean selected) {
        super(viewType, data, selected);
    }
}
