package com.renlavel.lottedutyfree.search.util;

import com.renlavel.lottedutyfree.corner.filter.model.FilterChip;

import java.util.Comparator;

/**
 * Sorts filter chips by ascending index; chips with equal index compare equal.
 */
public class IndexComparator implements Comparator<FilterChip> {

    @Override
    public int compare(FilterChip item1, FilterChip item2) {
        if (item1.index > item2.index) {
            return 1;
        } else if (item1.index < item2.index) {
            return -1;
        }
        return 0;
    }
}
