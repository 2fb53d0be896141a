/*
 * Builds a search result entry from a type code and a ranked model, which goes to the inherited
 * setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.search.resultmodel.RankedModel;

public class SearchResultBasePersonalLayout extends SearchResultBaseItem {
    public SearchResultBasePersonalLayout(int type, RankedModel data) {
        super(type);
        this.setData(data);
    }
}
