package com.renlavel.lottedutyfree.search.detailsearch.item;

import com.renlavel.lottedutyfree.search.detailsearch.model.SubCategory;

/**
 * A product option row of the filter contents list.
 */
public class SubCategoryItem extends BaseListItem {
    public SubCategoryItem(int viewType, SubCategory data, boolean selected) {
        super(viewType, data, selected);
    }
}
