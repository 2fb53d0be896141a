/*
 * Builds a search result entry from a type code and the tab items, which go to the inherited
 * setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.search.resultmodel.SearchResultTabItems;

public class SearchResultBaseTabLayout extends SearchResultBaseItem {
    public SearchResultBaseTabLayout(int type, SearchResultTabItems data) {
        super(type);
        this.setData(data);
    }
}
