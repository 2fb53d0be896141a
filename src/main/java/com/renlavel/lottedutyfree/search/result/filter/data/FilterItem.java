/*
 * Bundles a Result.Data, a filter count and a map from string keys to lists of SearchFilter,
 * together with a clear flag.
 */
package com.renlavel.lottedutyfree.search.result.filter.data;

import com.renlavel.lottedutyfree.search.result.data.Result;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterItem {

    /**
     * The flag is a public field and also has a same-named getter, so it can change without going
     * through setClear.
     */
    public boolean isClear = false;

    public Result.Data data;
    /**
     * Set independently of filterData, so nothing here keeps this count equal to the number of
     * filters in the map.
     */
    public int filterCount;
    public HashMap<String, ArrayList<SearchFilter>> filterData;

    /**
     * Stores the given map reference directly, so later changes to that map show through this
     * item.
     */
    public FilterItem(Result.Data data, int filterCount, HashMap<String, ArrayList<SearchFilter>> filterData) {
        this.data = data;
        this.filterCount = filterCount;
        this.filterData = filterData;
    }

    public Result.Data getData() {
        return data;
    }

    public int getFilterCount() {
        return filterCount;
    }

    public HashMap<String, ArrayList<SearchFilter>> getFilterData() {
        return filterData;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public void setData(Result.Data data) {
        this.data = data;
    }

    public void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
    }

    public void setFilterData(HashMap<String, ArrayList<SearchFilter>> filterData) {
        this.filterData = filterData;
    }
}
