/*
 * Sorts SearchFilter objects in ascending order of their index field, and reports 0 for equal
 * indexes.
 */
package com.renlavel.lottedutyfree.search.filterparser;

import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import java.util.Comparator;

public class SearchFilterComparator implements Comparator<SearchFilter> {

    /**
     * index가 작은 순서로 정렬한다
     */
    @Override
    public int compare(SearchFilter t1, SearchFilter t2) {
        // The code compares the values directly instead of subtracting them, so very large or very
        // small indexes cannot overflow the result.
        if (t1.index > t2.index) {
            return 1;
        } else if (t1.index < t2.index) {
            return -1;
        }

        return 0;
    }
}
