/*
 * A search result entry that carries only a type code and sets no data.
 */
package com.renlavel.lottedutyfree.search.resultype;

public class SearchResultBaseEmpty extends SearchResultBaseItem {
    public SearchResultBaseEmpty(int type) {
        super(type);
    }
}
