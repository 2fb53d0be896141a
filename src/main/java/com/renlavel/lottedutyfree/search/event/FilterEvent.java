package com.renlavel.lottedutyfree.search.event;

import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

/**
 * A SearchEvent that carries one SearchFilter, read through the field or getFilter.
 */
public class FilterEvent extends SearchEvent {

    public SearchFilter filter;

    public FilterEvent(SearchFilter filter) {
        this.filter = filter;
    }

    public SearchFilter getFilter() {
        return filter;
    }

}
