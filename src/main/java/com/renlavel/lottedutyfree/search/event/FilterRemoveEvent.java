/*
 * A FilterViewEvent subtype that carries one SearchFilter. The filter is readable both through the
 * public field and through getFilter.
 */
package com.renlavel.lottedutyfree.search.event;

import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

public class FilterRemoveEvent extends FilterViewEvent{

    public SearchFilter filter;
    public FilterRemoveEvent(SearchFilter filter) {
        this.filter = filter;
    }

    public SearchFilter getFilter() {
        return filter;
    }
}
