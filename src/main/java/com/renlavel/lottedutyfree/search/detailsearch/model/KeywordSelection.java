package com.renlavel.lottedutyfree.search.detailsearch.model;

import java.util.List;

/**
 * The brand section of the filter panel: brands by their local names and by their global names;
 * the panel's brand toggle switches between the two lists.
 */
public class KeywordSelection {
    private final List<KeywordItem> brandList;
    private final List<KeywordItem> globalBrandList;

    public KeywordSelection(List<KeywordItem> brandList, List<KeywordItem> globalBrandList) {
        this.brandList = brandList;
        this.globalBrandList = globalBrandList;
    }

    public List<KeywordItem> getBrandList() {
        return brandList;
    }

    public List<KeywordItem> getGlobalBrandList() {
        return globalBrandList;
    }
}
