/*
 * A FilterToolbarEvent carrying the one Filter passed to the constructor, held in a public mutable
 * field.
 */
package com.renlavel.lottedutyfree.corner.common.event;

import com.renlavel.lottedutyfree.corner.filter.model.Filter;

public class FilterChipRemoveEvent extends FilterToolbarEvent {
    public Filter filter;

    public FilterChipRemoveEvent(Filter filter) {
        this.filter = filter;
    }
}
