/*
 * Builds a search result entry from a type code and a title item, which goes to the inherited
 * setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.search.resultmodel.SearchResultTitleItem;

public class SearchResultBaseTitle extends SearchResultBaseItem {
    public SearchResultBaseTitle(int type, SearchResultTitleItem data) {
        super(type);
        this.setData(data);
    }
}
