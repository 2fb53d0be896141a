/*
 * Mid-level category node for the detail search screen. Besides its own label, count and checked
 * state, it holds a list of SearchResultCategoryDepth2 leaves, which forms a two-level category
 * tree.
 */
package com.renlavel.lottedutyfree.search.detailsearch.model;

import java.util.List;

/**
 * 중분류
 */
public class SearchResultCategoryDepth {

    private String name; // 이름
    private String dipName; // 서브 이름
    /**
     * The count is held as a String, so it must be parsed before any arithmetic or numeric
     * comparison.
     */
    private String count; // 아이템 갯수
    private String selectedName;
    /**
     * Stays null until setDepth2List is called, so check for null before iterating.
     */
    private List<SearchResultCategoryDepth2> depth2List;
    /**
     * Defaults to false; setChecked changes only this node and leaves the entries in depth2List
     * untouched.
     */
    private boolean isChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDipName() {
        return dipName;
    }

    public void setDipName(String dipName) {
        this.dipName = dipName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public List<SearchResultCategoryDepth2> getDepth2List() {
        return depth2List;
    }

    public void setDepth2List(List<SearchResultCategoryDepth2> depth2List) {
        this.depth2List = depth2List;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
