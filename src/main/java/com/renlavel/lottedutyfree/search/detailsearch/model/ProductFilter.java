package com.renlavel.lottedutyfree.search.detailsearch.model;

/**
 * A third level category of the filter panel: its code (scatCD), the name shown, the label its
 * chip gets (value) and whether it is selected.
 */
public class ProductFilter {
    private final String code;
    private final String name;
    private final String value;
    private boolean selected;

    public ProductFilter(String code, String name, String value) {
        this.code = code;
        this.name = name;
        this.value = value;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
