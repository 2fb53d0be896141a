/*
 * Builds a search result entry from a type code and a search word channel list, which goes to the
 * inherited setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.search.resultmodel.SearchWordChanelList;

public class SearchResultBaseRewordChanelLayout extends SearchResultBaseItem {
    public SearchResultBaseRewordChanelLayout(int type, SearchWordChanelList data) {
        super(type);
        this.setData(data);
    }
}
