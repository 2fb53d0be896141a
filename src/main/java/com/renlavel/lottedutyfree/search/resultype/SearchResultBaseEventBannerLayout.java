/*
 * Builds a search result entry from a type code and a list of ranked events, which is passed as
 * given to the inherited setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.search.resultmodel.RankedEvtList;

import java.util.List;

public class SearchResultBaseEventBannerLayout extends SearchResultBaseItem {
    public SearchResultBaseEventBannerLayout(int type, List<RankedEvtList> data) {
        super(type);
        this.setData(data);
    }
}
