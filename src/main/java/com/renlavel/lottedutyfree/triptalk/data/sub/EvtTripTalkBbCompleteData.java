/*
 * Holds the result Gson parses after a post is processed: paging and search fields plus a nested
 * procRslt object. Each field binds to its @SerializedName key. Getters and setters only read and
 * overwrite, so every field stays null until it is set.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// 트립톡 게시글 처리 완료시 결과를 담음
public class EvtTripTalkBbCompleteData {
    @SerializedName("firstIndex")
    @Expose
    private Integer firstIndex;
    @SerializedName("lastIndex")
    @Expose
    private Integer lastIndex;
    @SerializedName("pageIndex")
    @Expose
    private Integer pageIndex;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("pageUnit")
    @Expose
    private Integer pageUnit;
    /**
     * Parsed as a nested JSON object into ProcRslt. If the key is missing or null, this stays
     * null, and a caller dereferencing it throws NullPointerException.
     */
    @SerializedName("procRslt")
    @Expose
    private ProcRslt procRslt;
    @SerializedName("recordCountPerPage")
    @Expose
    private Integer recordCountPerPage;
    @SerializedName("searchCondition")
    @Expose
    private String searchCondition;
    /**
     * Typed Object here, although the attachment model declares searchKeyword as String, so the
     * same key needs a cast in this class.
     */
    @SerializedName("searchKeyword")
    @Expose
    private Object searchKeyword;
    /**
     * Session fields are typed Object, so a JSON number arrives as Double and a string as String.
     */
    @SerializedName("sessionLoginId")
    @Expose
    private Object sessionLoginId;
    @SerializedName("sessionUsrNo")
    @Expose
    private Object sessionUsrNo;
    /**
     * A boxed Integer: it is null when absent, and unboxing null to int throws
     * NullPointerException.
     */
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("usrNo")
    @Expose
    private Object usrNo;

    public Integer getFirstIndex() {
        return this.firstIndex;
    }

    public Integer getLastIndex() {
        return this.lastIndex;
    }

    public Integer getPageIndex() {
        return this.pageIndex;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public Integer getPageUnit() {
        return this.pageUnit;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it are seen by this
     * instance.
     */
    public ProcRslt getProcRslt() {
        return this.procRslt;
    }

    public Integer getRecordCountPerPage() {
        return this.recordCountPerPage;
    }

    public String getSearchCondition() {
        return this.searchCondition;
    }

    public Object getSearchKeyword() {
        return this.searchKeyword;
    }

    public Object getSessionLoginId() {
        return this.sessionLoginId;
    }

    public Object getSessionUsrNo() {
        return this.sessionUsrNo;
    }

    public Integer getTotalCount() {
        return this.totalCount;
    }

    public Object getUsrNo() {
        return this.usrNo;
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

    /**
     * Replaces the reference without a null check; passing null clears the result.
     */
    public void setProcRslt(ProcRslt procRslt) {
        this.procRslt = procRslt;
    }

    public void setRecordCountPerPage(Integer recordCountPerPage) {
        this.recordCountPerPage = recordCountPerPage;
    }

    public void setSearchCondition(String searchCondition) {
        this.searchCondition = searchCondition;
    }

    public void setSearchKeyword(Object searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSessionLoginId(Object sessionLoginId) {
        this.sessionLoginId = sessionLoginId;
    }

    public void setSessionUsrNo(Object sessionUsrNo) {
        this.sessionUsrNo = sessionUsrNo;
    }

    /**
     * Nothing recomputes the paging fields when the total changes; each setter touches only its
     * own field.
     */
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setUsrNo(Object usrNo) {
        this.usrNo = usrNo;
    }
}
