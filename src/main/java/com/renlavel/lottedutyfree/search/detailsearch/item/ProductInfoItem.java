package com.renlavel.lottedutyfree.search.detailsearch.item;

import com.renlavel.lottedutyfree.search.detailsearch.model.ProductInfo;

/**
 * A multiple choice row of the filter contents list.
 */
public class ProductInfoItem extends BaseListItem {
    public ProductInfoItem(int viewType, ProductInfo data, boolean selected) {
        super(viewType, data, selected);
    }
}
