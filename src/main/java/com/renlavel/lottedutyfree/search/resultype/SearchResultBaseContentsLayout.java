/*
 * Wraps one row as a search result entry by passing the type to the parent and the row to setData.
 */
package com.renlavel.lottedutyfree.search.resultype;

import com.renlavel.lottedutyfree.search.result.data.Row;

public class SearchResultBaseContentsLayout extends SearchResultBaseItem {
    public SearchResultBaseContentsLayout(int type, Row data) {
        super(type);
        this.setData(data);
    }
}
