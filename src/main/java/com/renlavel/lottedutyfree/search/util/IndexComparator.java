/*
 * Sorts SearchFilter items in ascending order of their index field. It returns only -1, 0 or 1,
 * and equal indexes compare as 0.
 */
package com.renlavel.lottedutyfree.search.util;

import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import java.util.Comparator;

public class IndexComparator implements Comparator<SearchFilter> {

    @Override
    public int compare(SearchFilter item1, SearchFilter item2) {
        if (item1.index > item2.index) {
            return 1;
        } else if (item1.index < item2.index) {
            return -1;
        }
        return 0;
    }
}
