/*
 * Bundles a search Result.Data with a filter count and a map from key to SearchFilter lists, plus
 * a clear flag the constructor does not set.
 */
package com.renlavel.lottedutyfree.search.resultmodel.filter;

import com.renlavel.lottedutyfree.search.result.data.Result;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterItem {
    /**
     * Starts false and changes only through setClear or a direct write, since every field here is
     * public.
     */
    public boolean isClear = false;
    public Result.Data data;
    public int filterCount;
    public HashMap<String, ArrayList<SearchFilter>> filterData;

    /**
     * Stores the given references as is, so later edits to the caller's map or lists show through
     * this item.
     */
    public FilterItem(Result.Data data, int filterCount, HashMap<String, ArrayList<SearchFilter>> filterData) {
        this.data = data;
        this.filterCount = filterCount;
        this.filterData = filterData;
    }

    public Result.Data getData() {
        return data;
    }

    public void setData(Result.Data data) {
        this.data = data;
    }

    public HashMap<String, ArrayList<SearchFilter>> getFilterData() {
        return filterData;
    }

    public void setFilterData(HashMap<String, ArrayList<SearchFilter>> filterData) {
        this.filterData = filterData;
    }

    public int getFilterCount() {
        return filterCount;
    }

    public void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }
}
