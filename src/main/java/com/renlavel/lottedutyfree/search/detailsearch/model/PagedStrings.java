package com.renlavel.lottedutyfree.search.detailsearch.model;

import java.util.List;

/**
 * The price section of the filter panel: the five range labels (items), the typed minimum and
 * maximum (values) and the chosen range (page: 0-4 a range, 50 typed prices, 100/101 none).
 */
public class PagedStrings {
    private final List<String> items;
    private final List<String> values;
    private int page;

    public PagedStrings(List<String> items, List<String> values, int page) {
        this.items = items;
        this.values = values;
        this.page = page;
    }

    public List<String> getItems() {
        return items;
    }

    public List<String> getValues() {
        return values;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
