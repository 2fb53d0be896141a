package com.renlavel.lottedutyfree.search.detailsearch.model;

import java.util.List;

/**
 * A top level category of the filter panel: its code (tcatCD), the name shown, whether it is
 * selected and its second level categories.
 */
public class FilterGroup {
    private final String code;
    private final String name;
    private final List<FilterCategory> categoryList;
    private boolean selected;

    public FilterGroup(String code, String name, List<FilterCategory> categoryList) {
        this.code = code;
        this.name = name;
        this.categoryList = categoryList;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<FilterCategory> getCategoryList() {
        return categoryList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
