/*
 * Holds a server processing result read by Gson: result code and message, failure cause, locale
 * and session identifiers, and paging counters, each with a plain getter and setter. Callers judge
 * the outcome with isSuccess and isGetProcRsltMsgYn, which compare procRsltCd (and procRsltMsg)
 * with fixed strings. They read the failure with failCausDesc and isEmptyFailCausCd, which return
 * "fail" when the text or code is missing. No call order is required, since every method reads
 * only fields filled by deserialization or the setters.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderRsCheckInfo {
    @Expose
    @SerializedName("cntryCd")
    private Object cntryCd;
    @Expose
    @SerializedName("failCausCd")
    private String failCausCd;
    @Expose
    @SerializedName("failCausDesc")
    private String failCausDesc;
    /**
     * The paging fields are boxed Integers, so a key missing from the JSON leaves null, and
     * assigning that to an int throws NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("firstIndex")
    private Integer firstIndex;
    @Expose
    @SerializedName("langCd")
    private Object langCd;
    @Expose
    @SerializedName("lastIndex")
    private Integer lastIndex;
    @Expose
    @SerializedName("messageArgs")
    private Object messageArgs;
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
     * Compared with "0" by isSuccess and isGetProcRsltMsgYn; null makes both return false, because
     * the literal is the receiver of equalsIgnoreCase.
     */
    @Expose
    @SerializedName("procRsltCd")
    private String procRsltCd;
    /**
     * Besides message text, isGetProcRsltMsgYn treats this field as a flag and tests it for "Y".
     */
    @Expose
    @SerializedName("procRsltMsg")
    private String procRsltMsg;
    @Expose
    @SerializedName("processedCnt")
    private Object processedCnt;
    @Expose
    @SerializedName("recordCountPerPage")
    private Integer recordCountPerPage;
    @Expose
    @SerializedName("resultKey")
    private Object resultKey;
    @Expose
    @SerializedName("searchCondition")
    private String searchCondition;
    @Expose
    @SerializedName("searchKeyword")
    private String searchKeyword;
    @Expose
    @SerializedName("sessionLoginId")
    private Object sessionLoginId;
    @Expose
    @SerializedName("sessionUsrNo")
    private Object sessionUsrNo;
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;
    @Expose
    @SerializedName("usrNo")
    private Object usrNo;

    public Object getCntryCd() {
        return this.cntryCd;
    }

    public String getFailCausCd() {
        return this.failCausCd;
    }

    public String getFailCausDesc() {
        return this.failCausDesc;
    }

    public Integer getFirstIndex() {
        return this.firstIndex;
    }

    public Object getLangCd() {
        return this.langCd;
    }

    public Integer getLastIndex() {
        return this.lastIndex;
    }

    public Object getMessageArgs() {
        return this.messageArgs;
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

    public String getProcRsltCd() {
        return this.procRsltCd;
    }

    public String getProcRsltMsg() {
        return this.procRsltMsg;
    }

    public Object getProcessedCnt() {
        return this.processedCnt;
    }

    public Integer getRecordCountPerPage() {
        return this.recordCountPerPage;
    }

    public Object getResultKey() {
        return this.resultKey;
    }

    public String getSearchCondition() {
        return this.searchCondition;
    }

    public String getSearchKeyword() {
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

    public void setCntryCd(Object cntryCd) {
        this.cntryCd = cntryCd;
    }

    public void setFailCausCd(String failCausCd) {
        this.failCausCd = failCausCd;
    }

    public void setFailCausDesc(String failCausDesc) {
        this.failCausDesc = failCausDesc;
    }

    public void setFirstIndex(Integer firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setLangCd(Object langCd) {
        this.langCd = langCd;
    }

    public void setLastIndex(Integer lastIndex) {
        this.lastIndex = lastIndex;
    }

    public void setMessageArgs(Object messageArgs) {
        this.messageArgs = messageArgs;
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

    public void setProcRsltCd(String procRsltCd) {
        this.procRsltCd = procRsltCd;
    }

    public void setProcRsltMsg(String procRsltMsg) {
        this.procRsltMsg = procRsltMsg;
    }

    public void setProcessedCnt(Object processedCnt) {
        this.processedCnt = processedCnt;
    }

    public void setRecordCountPerPage(Integer recordCountPerPage) {
        this.recordCountPerPage = recordCountPerPage;
    }

    public void setResultKey(Object resultKey) {
        this.resultKey = resultKey;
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


    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both give "fail";
     * whitespace is not trimmed, so " " is returned unchanged.
     */
    public String failCausDesc() {
        return !TextUtils.isEmpty(this.getFailCausDesc()) ? this.getFailCausDesc() : "fail";
    }

    /**
     * Applies the same fallback to failCausCd: null or "" yields "fail", while a code such as
     * "E01" comes back unchanged.
     */
    public String isEmptyFailCausCd() {
        return !TextUtils.isEmpty(this.getFailCausCd()) ? this.getFailCausCd() : "fail";
    }

    /**
     * Reads the fields directly rather than through getters; ("0", "Y") or ("0", "y") gives true,
     * while ("0", "OK") or ("1", "Y") gives false.
     */
    public boolean isGetProcRsltMsgYn() {
        return "0".equalsIgnoreCase(this.procRsltCd) && "Y".equalsIgnoreCase(this.procRsltMsg);
    }

    /**
     * Success means a code of exactly "0" (ignoring case changes nothing for a digit); null and
     * any other code, including "00", count as failure.
     */
    public boolean isSuccess() {
        return "0".equalsIgnoreCase(this.getProcRsltCd());
    }
}
