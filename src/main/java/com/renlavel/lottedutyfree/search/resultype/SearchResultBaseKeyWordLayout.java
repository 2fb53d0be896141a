/*
 * Builds a search result entry from a type code and a list of connection words, which is passed as
 * given to the inherited setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList;

import java.util.List;

public class SearchResultBaseKeyWordLayout extends SearchResultBaseItem {
    public SearchResultBaseKeyWordLayout(int type, List<ConnectionWordList> data) {
        super(type);
        this.setData(data);
    }
}
