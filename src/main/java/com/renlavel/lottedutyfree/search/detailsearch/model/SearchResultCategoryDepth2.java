/*
 * Leaf category entry that sits in a SearchResultCategoryDepth's depth2List; it has the same
 * label, count and checked fields as its parent but no child list.
 */
package com.renlavel.lottedutyfree.search.detailsearch.model;

/**
 * 소분류
 */
public class SearchResultCategoryDepth2 {

    private String name; // 이름
    private String dipName; // 서브 이름
    /**
     * The count is kept as a String, so it needs parsing before any numeric use.
     */
    private String count; // 아이템 갯수
    private String selectedName;
    /**
     * Defaults to false and is changed only through setChecked.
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
