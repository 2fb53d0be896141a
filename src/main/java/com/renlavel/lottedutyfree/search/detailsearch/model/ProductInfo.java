package com.renlavel.lottedutyfree.search.detailsearch.model;

/**
 * One choice of a multiple choice filter section (price range code, gender, benefit, product
 * status): the code sent with the search, the label shown and whether it is checked (expanded).
 */
public class ProductInfo {
    private final String code;
    private final String name;
    private boolean expanded;

    public ProductInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
