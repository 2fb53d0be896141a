/*
 * Carries paging figures and a nested processing result that Gson reads from a JSON response, each
 * field bound to the key named in its @SerializedName. The getters and setters read and overwrite
 * single fields with no checks or derived values, so any link between the paging fields, such as
 * totalCount against recordCountPerPage, is left to callers. Fields typed Object take whatever
 * JSON shape arrives, and Gson by default fills them with a String, a Double for any number, a
 * Boolean, a map, a list or null.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

public class EvtTripTalkBbCompleteData {

    /**
     * Integer fields stay null when the key is absent or JSON null, so unboxing one into an int
     * throws NullPointerException; a JSON value of 2.0 still reads as 2, but 2.5 makes the whole
     * read fail.
     */
    @SerializedName("pageIndex")
    @Expose
    private Integer pageIndex;
    @SerializedName("pageUnit")
    @Expose
    private Integer pageUnit;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("firstIndex")
    @Expose
    private Integer firstIndex;
    @SerializedName("lastIndex")
    @Expose
    private Integer lastIndex;
    @SerializedName("recordCountPerPage")
    @Expose
    private Integer recordCountPerPage;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("searchCondition")
    @Expose
    private String searchCondition;
    /**
     * Typed Object, unlike searchCondition, so a numeric keyword such as 10 comes back as the
     * Double 10.0, and a caller must test its type before casting.
     */
    @SerializedName("searchKeyword")
    @Expose
    private Object searchKeyword;
    @SerializedName("usrNo")
    @Expose
    private Object usrNo;
    @SerializedName("sessionLoginId")
    @Expose
    private Object sessionLoginId;
    @SerializedName("sessionUsrNo")
    @Expose
    private Object sessionUsrNo;

    /**
     * Nested object whose own fields decide which keys Gson fills; a missing procRslt key leaves
     * this null.
     */
    @SerializedName("procRslt")
    @Expose
    private ProcRslt procRslt;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageUnit() {
        return pageUnit;
    }

    public void setPageUnit(Integer pageUnit) {
        this.pageUnit = pageUnit;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(Integer firstIndex) {
        this.firstIndex = firstIndex;
    }

    public Integer getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(Integer lastIndex) {
        this.lastIndex = lastIndex;
    }

    public Integer getRecordCountPerPage() {
        return recordCountPerPage;
    }

    public void setRecordCountPerPage(Integer recordCountPerPage) {
        this.recordCountPerPage = recordCountPerPage;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public String getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(String searchCondition) {
        this.searchCondition = searchCondition;
    }

    public Object getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(Object searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public Object getUsrNo() {
        return usrNo;
    }

    public void setUsrNo(Object usrNo) {
        this.usrNo = usrNo;
    }

    public Object getSessionLoginId() {
        return sessionLoginId;
    }

    public void setSessionLoginId(Object sessionLoginId) {
        this.sessionLoginId = sessionLoginId;
    }

    public Object getSessionUsrNo() {
        return sessionUsrNo;
    }

    public void setSessionUsrNo(Object sessionUsrNo) {
        this.sessionUsrNo = sessionUsrNo;
    }

    public ProcRslt getProcRslt() {
        return procRslt;
    }

    public void setProcRslt(ProcRslt procRslt) {
        this.procRslt = procRslt;
    }
}
