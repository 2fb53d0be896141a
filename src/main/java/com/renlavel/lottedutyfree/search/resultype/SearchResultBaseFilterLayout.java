/*
 * Builds a search result entry from a type code and a single filter item, which goes to the
 * inherited setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.search.resultmodel.filter.FilterItem;

public class SearchResultBaseFilterLayout extends SearchResultBaseItem {
    public SearchResultBaseFilterLayout(int type, FilterItem data) {
        super(type);
        this.setData(data);
    }
}
