package com.renlavel.lottedutyfree.search.data;

import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

/**
 * The filter chip the user removed in the filter row.
 */
public class ResultWrapper implements DetailSearchPopupEvent {
    private final SearchFilter result;

    public ResultWrapper(SearchFilter result) {
        this.result = result;
    }

    public SearchFilter getResult() {
        return result;
    }
}
