/*
 * Builds a search result entry from a type code and home info, which goes to the inherited
 * setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.home.data.HomeInfo;

public class SearchResultBaseFooterLayout extends SearchResultBaseItem {
    public SearchResultBaseFooterLayout(int type, HomeInfo data) {
        super(type);
        this.setData(data);
    }
}
