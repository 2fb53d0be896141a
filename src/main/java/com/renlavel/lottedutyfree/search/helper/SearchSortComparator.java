package com.renlavel.lottedutyfree.search.helper;

import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import java.util.Comparator;

/**
 * Sorts chips by ascending index within their group; comparing rather than subtracting avoids int overflow.
 */
public class SearchSortComparator implements Comparator<SearchFilter> {
    @Override
    public int compare(SearchFilter k1, SearchFilter k2) {
        int order1 = k1.index;
        int order2 = k2.index;
        if(order1 > order2)
            return  1;
        else if(order1 < order2)
            return -1;

        return 0;
    }
}
