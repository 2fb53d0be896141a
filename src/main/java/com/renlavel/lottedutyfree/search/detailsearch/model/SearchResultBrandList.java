package com.renlavel.lottedutyfree.search.detailsearch.model;

/**
 * One brand of the detail search brand filter: its code, shown name and result count, as the
 * search filter's brand depth gives them.
 */
public class SearchResultBrandList {
    private String name;
    private String dispName;
    private String count;

    public SearchResultBrandList(String name, String dispName, String count) {
        this.name = name;
        this.dispName = dispName;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getDispName() {
        return dispName;
    }

    public String getCount() {
        return count;
    }
}
