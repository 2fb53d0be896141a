package com.renlavel.lottedutyfree.search.helper;

import com.renlavel.lottedutyfree.corner.filter.model.FilterChip;

import java.util.Comparator;

/**
 * Sorts chips by ascending order; comparing rather than subtracting avoids int overflow.
 */
public class SearchSortComparator implements Comparator<FilterChip> {
    @Override
    public int compare(FilterChip k1, FilterChip k2) {
        int order1 = k1.order;
        int order2 = k2.order;
        if(order1 > order2)
            return  1;
        else if(order1 < order2)
            return -1;

        return 0;
    }
}
