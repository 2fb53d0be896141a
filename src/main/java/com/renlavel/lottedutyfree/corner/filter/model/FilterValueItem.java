package com.renlavel.lottedutyfree.corner.filter.model;

public class FilterValueItem extends FilterListItem {
    public FilterOption filter;
    public FilterValueItem(FilterOption filter) {
        super(ITEM_VALUE);
        this.filter = filter;
        // The label is copied once from the option, so later label changes are not reflected.
        this.displayName = filter.label;
    }
}
