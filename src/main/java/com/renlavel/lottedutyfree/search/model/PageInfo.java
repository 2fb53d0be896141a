/*
 * Carries paging numbers and a few search and text fields read from JSON by Gson, one field per
 * key of the same name, with getters and setters that only read and write them and no logic of its
 * own.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo {
    /**
     * All fields are boxed Integer or String, so a key missing from the JSON leaves the field
     * null, and unboxing a null Integer from a getter into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("pageIndex")
    private Integer pageIndex;

    @Expose
    @SerializedName("pageUnit")
    private Integer pageUnit;

    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;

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
     * totalCount is stored as sent; nothing here checks it against pageSize, firstIndex or
     * lastIndex, so these numbers can disagree without any error.
     */
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    @Expose
    @SerializedName("searchCondition")
    private String searchCondition;

    @Expose
    @SerializedName("searchKeyword")
    private String searchKeyword;

    /**
     * The last three strings sit in the same object as the paging fields and are mapped under
     * their own key names without any conversion.
     */
    @Expose
    @SerializedName("brchNm")
    private String brchNm;

    @Expose
    @SerializedName("erpCatClfNm")
    private String erpCatClfNm;

    @Expose
    @SerializedName("telNo")
    private String telNo;

    /**
     * No accessor validates or copies its value, and passing null to a setter simply clears the
     * field.
     */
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
