package com.renlavel.lottedutyfree.search.detailsearch.callback;

import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The screen behind the filter panel (DetailSearchView): told when the panel closes, when all
 * filters are cleared, and when the chosen filters change (chips by section key).
 */
public interface SearchViewCallback {
    void onClose();

    void refresh();

    void updateCategories(int depth, HashMap<String, ArrayList<SearchFilter>> map);
}
