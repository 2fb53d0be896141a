package com.renlavel.lottedutyfree.search.detailsearch.model;

import java.util.ArrayList;

/**
 * One product option division of the filter panel (color, size ...): the title shown, its code
 * and its values.
 */
public class SearchResultOption {
    private final String name;
    private final String code;
    private final ArrayList<SubCategory> subItems;

    public SearchResultOption(String name, String code, ArrayList<SubCategory> subItems) {
        this.name = name;
        this.code = code;
        this.subItems = subItems;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<SubCategory> getSubItems() {
        return subItems;
    }
}
