/*
 * Builds a search result entry from a type code and count bar items, which go to the inherited
 * setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.search.resultmodel.CountBarItems;

public class SearchResultBaseCountBar extends SearchResultBaseItem {
    public SearchResultBaseCountBar(int type, CountBarItems data) {
        super(type);
        this.setData(data);
    }
}
