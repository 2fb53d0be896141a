/*
 * Holds the paging and search metadata of a list response as a plain Gson-mapped bean. Each field
 * is filled from the JSON key named in its @SerializedName and is read or overwritten through a
 * matching getter and setter, with no logic between them.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pagingInfo {
    @Expose
    @SerializedName("cntPerPage")
    private String cntPerPage;
    @Expose
    @SerializedName("curPageNo")
    private String curPageNo;
    /**
     * The numeric fields are boxed Integer, so a key missing from the JSON leaves them null rather
     * than 0, and callers that unbox them must check first.
     */
    @Expose
    @SerializedName("firstIndex")
    private Integer firstIndex;
    @Expose
    @SerializedName("lastIndex")
    private Integer lastIndex;
    @Expose
    @SerializedName("pageIndex")
    private Integer pageIndex;
    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose
    @SerializedName("pageUnit")
    private Integer pageUnit;
    @Expose
    @SerializedName("recordCountPerPage")
    private Integer recordCountPerPage;
    @Expose
    @SerializedName("searchCondition")
    private String searchCondition;
    @Expose
    @SerializedName("searchKeyword")
    private String searchKeyword;
    /**
     * totCnt arrives as a String alongside the Integer totalCount. Gson fills each independently
     * from its own key, so the two can differ or one can be null.
     */
    @Expose
    @SerializedName("totCnt")
    private String totCnt;
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    public String getCntPerPage() {
        return cntPerPage;
    }

    public String getCurPageNo() {
        return curPageNo;
    }

    public Integer getFirstIndex() {
        return firstIndex;
    }

    public Integer getLastIndex() {
        return lastIndex;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPageUnit() {
        return pageUnit;
    }

    public Integer getRecordCountPerPage() {
        return recordCountPerPage;
    }

    public String getSearchCondition() {
        return searchCondition;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * Returns the raw string, so any parsing is up to the caller; Integer.parseInt would throw on
     * null or non-numeric text.
     */
    public String getTotCnt() {
        return totCnt;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * Setters only assign, so nothing keeps the counts or the index fields consistent with one
     * another.
     */
    public void setCntPerPage(String cntPerPage) {
        this.cntPerPage = cntPerPage;
    }

    public void setCurPageNo(String curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setFirstIndex(Integer firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setLastIndex(Integer lastIndex) {
        this.lastIndex = lastIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageUnit(Integer pageUnit) {
        this.pageUnit = pageUnit;
    }

    public void setRecordCountPerPage(Integer recordCountPerPage) {
        this.recordCountPerPage = recordCountPerPage;
    }

    public void setSearchCondition(String searchCondition) {
        this.searchCondition = searchCondition;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setTotCnt(String totCnt) {
        this.totCnt = totCnt;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
