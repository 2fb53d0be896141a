/*
 * Wraps the FilterOption given at construction as a BaseItem entry.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;

public class FilterItem extends BaseItem {
    public FilterOption filter;

    public FilterItem(FilterOption filter) {
        this.filter = filter;
    }
}
