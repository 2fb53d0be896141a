/*
 * One option entry in detail search. Besides name, display name and count, it holds a division
 * flag that its comment says marks whether a lower level exists, a checked state, and a
 * parentIndex string. All fields are set through setters and start as null or false.
 */
package com.renlavel.lottedutyfree.search.detailsearch.model;

/**
 * 옵션
 */
public class SearchResultOptionDepth {
    private String name; // 아이템 이름
    private String dipName; // 디스플레이 이름
    private String count; // 카운트
    private String division; // 하위레벨이 있는지 없는지 체크 하는 플래그
    /**
     * Defaults to false until setChecked is called.
     */
    private boolean isChecked;
    /**
     * Held as a String, so it must be parsed before any numeric use.
     */
    private String parentIndex;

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

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(String parentIndex) {
        this.parentIndex = parentIndex;
    }
}
