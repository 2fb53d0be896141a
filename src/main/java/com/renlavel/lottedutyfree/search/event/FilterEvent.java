package com.renlavel.lottedutyfree.search.event;

import com.renlavel.lottedutyfree.corner.filter.model.FilterChip;

/**
 * A SearchEvent that carries one FilterChip, read through the field or getFilter.
 */
public class FilterEvent extends SearchEvent {

    public FilterChip filter;

    public FilterEvent(FilterChip filter) {
        this.filter = filter;
    }

    public FilterChip getFilter() {
        return filter;
    }

}
