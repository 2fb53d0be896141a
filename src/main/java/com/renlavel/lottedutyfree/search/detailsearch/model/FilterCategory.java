package com.renlavel.lottedutyfree.search.detailsearch.model;

import java.util.List;

/**
 * A second level category of the filter panel: its code (mcatCD), the name shown, the label its
 * chip gets (value), whether it is selected and its third level categories.
 */
public class FilterCategory {
    private final String code;
    private final String name;
    private final String value;
    private final List<ProductFilter> filterList;
    private boolean selected;

    public FilterCategory(String code, String name, String value, List<ProductFilter> filterList) {
        this.code = code;
        this.name = name;
        this.value = value;
        this.filterList = filterList;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<ProductFilter> getFilterList() {
        return filterList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
