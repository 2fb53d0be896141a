/*
 * Holds a processing-result check that Gson maps from JSON. It carries a result code and message,
 * a failure cause code and description, paging counters, and several untyped Object fields. Each
 * field carries @Expose and @SerializedName, so it is read from the JSON key of the same name.
 * isSuccess and isGetProcRsltMsgYn read the result code and message to decide the outcome. The two
 * fail helpers give callers a non-empty text even when the server sends no cause. All other
 * members are plain accessors with no validation or defaults.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"PMD.AvoidFieldNameMatchingTypeName", "PMD.NonStaticInitializer", "PMD.AccessorMethodGeneration"})
public class OrderRsCheckInfo {
    // Read by isEmptyFailCausCd through its getter. That method replaces a null or empty value
    // with the literal "fail".
    @Expose
    @SerializedName("failCausCd")
    private String failCausCd;

    @Expose
    @SerializedName("failCausDesc")
    private String failCausDesc;

    // Paging counters are boxed Integer, so any key missing from the JSON leaves the field null.
    // Unboxing such a value into an int throws a NullPointerException.
    @Expose
    @SerializedName("firstIndex")
    private Integer firstIndex;

    // Object-typed fields hold whatever Gson builds for an untyped JSON value, such as a String, a
    // Double, a List or a Map. Callers must check the runtime type before casting.
    @Expose
    @SerializedName("langCd")
    private Object langCd;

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

    // The value "0" marks success in both isSuccess and isGetProcRsltMsgYn. A null code compares
    // as not equal there, so a missing code reads as failure.
    @Expose
    @SerializedName("procRsltCd")
    private String procRsltCd;

    // Only isGetProcRsltMsgYn inspects this, testing for "Y".
    @Expose
    @SerializedName("procRsltMsg")
    private String procRsltMsg;

    @Expose
    @SerializedName("recordCountPerPage")
    private Integer recordCountPerPage;

    @Expose
    @SerializedName("searchCondition")
    private String searchCondition;

    @Expose
    @SerializedName("searchKeyword")
    private String searchKeyword;

    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    @Expose
    @SerializedName("cntryCd")
    private Object cntryCd;

    @Expose
    @SerializedName("messageArgs")
    private Object messageArgs;

    @Expose
    @SerializedName("processedCnt")
    private Object processedCnt;

    @Expose
    @SerializedName("resultKey")
    private Object resultKey;

    @Expose
    @SerializedName("sessionLoginId")
    private Object sessionLoginId;

    @Expose
    @SerializedName("sessionUsrNo")
    private Object sessionUsrNo;

    @Expose
    @SerializedName("usrNo")
    private Object usrNo;

    // Returns the failure cause code, or "fail" when it is null or empty, since TextUtils.isEmpty
    // covers both cases. For example, null and "" each yield "fail", while "E01" comes back
    // unchanged.
    public String isEmptyFailCausCd() {
        return TextUtils.isEmpty(getFailCausCd())? "fail" : getFailCausCd();
    }

    // Same rule as isEmptyFailCausCd, applied to the description: a null or empty description
    // becomes "fail", and any other text is returned as is.
    public String failCausDesc() {
        return TextUtils.isEmpty(getFailCausDesc())? "fail" : getFailCausDesc();
    }
    // True only when the code is "0" and the message is "Y", both compared ignoring case, so a
    // message of "y" also passes. It reads the fields directly. Calling equalsIgnoreCase on the
    // literals makes null fields give false instead of throwing.
    public boolean isGetProcRsltMsgYn() {return "0".equalsIgnoreCase(procRsltCd) && "Y".equalsIgnoreCase(procRsltMsg);}

    // Success depends on the code alone. A code of "0" returns true even when a failure cause is
    // also present.
    public boolean isSuccess() {
        return "0".equalsIgnoreCase(getProcRsltCd());
    }

    // Getters return each field as stored, with no null defaults.
    public Object getCntryCd() {
        return cntryCd;
    }

    public String getFailCausCd() {
        return failCausCd;
    }

    public String getFailCausDesc() {
        return failCausDesc;
    }

    public Integer getFirstIndex() {
        return firstIndex;
    }

    public Object getLangCd() {
        return langCd;
    }

    public Integer getLastIndex() {
        return lastIndex;
    }

    public Object getMessageArgs() {
        return messageArgs;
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

    public String getProcRsltCd() {
        return procRsltCd;
    }

    public String getProcRsltMsg() {
        return procRsltMsg;
    }

    public Object getProcessedCnt() {
        return processedCnt;
    }

    public Integer getRecordCountPerPage() {
        return recordCountPerPage;
    }

    public Object getResultKey() {
        return resultKey;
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

    // Setters assign without checks. Gson fills the fields by reflection rather than through these
    // methods.
    public void setCntryCd(final Object cntryCd) {
        this.cntryCd = cntryCd;
    }

    public void setFailCausCd(final String failCausCd) {
        this.failCausCd = failCausCd;
    }

    public void setFailCausDesc(final String failCausDesc) {
        this.failCausDesc = failCausDesc;
    }

    public void setFirstIndex(final Integer firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setLangCd(final Object langCd) {
        this.langCd = langCd;
    }

    public void setLastIndex(final Integer lastIndex) {
        this.lastIndex = lastIndex;
    }

    public void setMessageArgs(final Object messageArgs) {
        this.messageArgs = messageArgs;
    }

    public void setPageIndex(final Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(final Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageUnit(final Integer pageUnit) {
        this.pageUnit = pageUnit;
    }

    public void setProcRsltCd(final String procRsltCd) {
        this.procRsltCd = procRsltCd;
    }

    public void setProcRsltMsg(final String procRsltMsg) {
        this.procRsltMsg = procRsltMsg;
    }

    public void setProcessedCnt(final Object processedCnt) {
        this.processedCnt = processedCnt;
    }

    public void setRecordCountPerPage(final Integer recordCountPerPage) {
        this.recordCountPerPage = recordCountPerPage;
    }

    public void setResultKey(final Object resultKey) {
        this.resultKey = resultKey;
    }

    public void setSearchCondition(final String searchCondition) {
        this.searchCondition = searchCondition;
    }

    public void setSearchKeyword(final String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSessionLoginId(final Object sessionLoginId) {
        this.sessionLoginId = sessionLoginId;
    }

    public void setSessionUsrNo(final Object sessionUsrNo) {
        this.sessionUsrNo = sessionUsrNo;
    }

    public void setTotalCount(final Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setUsrNo(final Object usrNo) {
        this.usrNo = usrNo;
    }
}
