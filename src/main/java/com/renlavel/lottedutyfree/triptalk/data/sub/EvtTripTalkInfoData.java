/*
 * Holds a paged response built around one nested EvtTripTalkBbInfo object, together with a
 * processing-result object, search settings and session values, all filled by Gson and read or
 * replaced through plain getters and setters. Nothing here computes or checks values, so any link
 * between the paging numbers rests with whoever supplies them.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

public class EvtTripTalkInfoData {

    /**
     * The key "evtTripTalkBbInfo" maps here to EvtTripTalkBbInfo, while EvtTripTalkInfoRsltResDTO
     * maps the same key to EvtTripTalkBbList, so the same JSON can be read into either class
     * depending on which wrapper parses it.
     */
    @SerializedName("evtTripTalkBbInfo")
    @Expose
    private EvtTripTalkBbInfo evtTripTalkBbInfo;
    /**
     * These Integer fields stay null when the response leaves them out, so check them before
     * unboxing; a fractional or out-of-range JSON number makes the parse fail.
     */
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
    @SerializedName("procRslt")
    @Expose
    private ProcRslt procRslt;
    @SerializedName("recordCountPerPage")
    @Expose
    private Integer recordCountPerPage;
    @SerializedName("searchCondition")
    @Expose
    private String searchCondition;
    @SerializedName("searchKeyword")
    @Expose
    private String searchKeyword;
    /**
     * The Object-typed session and user fields receive whatever JSON shape arrives; a numeric id,
     * for instance, comes back as a Double rather than a Long.
     */
    @SerializedName("sessionLoginId")
    @Expose
    private Object sessionLoginId;
    @SerializedName("sessionUsrNo")
    @Expose
    private Object sessionUsrNo;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("usrNo")
    @Expose
    private Object usrNo;

    public EvtTripTalkBbInfo getEvtTripTalkBbInfo() {
        return evtTripTalkBbInfo;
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

    /**
     * Returns the processing-result object as parsed, or null when the key is absent; nothing in
     * this class inspects it.
     */
    public ProcRslt getProcRslt() {
        return procRslt;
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

    public Object getSessionLoginId() {
        return sessionLoginId;
    }

    public Object getSessionUsrNo() {
        return sessionUsrNo;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Object getUsrNo() {
        return usrNo;
    }

    public void setEvtTripTalkBbInfo(EvtTripTalkBbInfo evtTripTalkBbInfo) {
        this.evtTripTalkBbInfo = evtTripTalkBbInfo;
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
     * Setters store the given reference as is, with no copy or validation.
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

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSessionLoginId(Object sessionLoginId) {
        this.sessionLoginId = sessionLoginId;
    }

    public void setSessionUsrNo(Object sessionUsrNo) {
        this.sessionUsrNo = sessionUsrNo;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setUsrNo(Object usrNo) {
        this.usrNo = usrNo;
    }
}
