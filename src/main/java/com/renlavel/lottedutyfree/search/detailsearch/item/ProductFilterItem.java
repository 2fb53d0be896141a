package com.renlavel.lottedutyfree.search.detailsearch.item;

import com.renlavel.lottedutyfree.search.detailsearch.model.ProductFilter;

/**
 * A third level category row of the filter contents list.
 */
public class ProductFilterItem extends BaseListItem {
    public ProductFilterItem(int viewType, ProductFilter data, boolean selected) {
        super(viewType, data, selected);
    }
}
