/*
 * Holds one element of the spclOrdList array that StoreGuide decodes: paging numbers, a search
 * condition and keyword, and three plain strings. All are bound by Gson to JSON keys of the same
 * name, with no logic beyond getters and setters.
 */
package com.renlavel.lottedutyfree.search.before.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpclOrdList {
    /**
     * The counters are boxed Integer so a missing JSON key stays null rather than 0. Unboxing a
     * getter result into an int then throws NullPointerException.
     */
    @Expose
    @SerializedName("pageIndex")
    private Integer pageIndex;
    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose
    @SerializedName("pageUnit")
    private Integer pageUnit;
    /**
     * searchCondition and searchKeyword are kept exactly as received; nothing here checks or trims
     * them.
     */
    @Expose
    @SerializedName("searchCondition")
    private String searchCondition;
    @Expose
    @SerializedName("searchKeyword")
    private String searchKeyword;
    /**
     * erpCatClfNm, brchNm and telNo are free text stored verbatim.
     */
    @Expose
    @SerializedName("erpCatClfNm")
    private String erpCatClfNm;
    @Expose
    @SerializedName("brchNm")
    private String brchNm;
    @Expose
    @SerializedName("telNo")
    private String telNo;
    /**
     * firstIndex, lastIndex and recordCountPerPage are stored as given. Nothing here computes them
     * from pageIndex or pageSize, so keeping them consistent is left to whoever sets them.
     */
    @Expose
    @SerializedName("firstIndex")
    private Integer firstIndex;
    @Expose
    @SerializedName("lastIndex")
    private Integer lastIndex;
    @Expose
    @SerializedName("recordCountPerPage")
    private Integer recordCountPerPage;
    /**
     * Also nullable. Its JSON key is camel-case totalCount, unlike the lowercase totalcount used
     * by the auto-word result classes.
     */
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    public String getBrchNm() {
        return brchNm;
    }

    public String getErpCatClfNm() {
        return erpCatClfNm;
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

    public String getTelNo() {
        return telNo;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setBrchNm(String brchNm) {
        this.brchNm = brchNm;
    }

    public void setErpCatClfNm(String erpCatClfNm) {
        this.erpCatClfNm = erpCatClfNm;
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

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}
