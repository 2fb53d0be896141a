/*
 * Gson-mapped record of search terms, link data and paging counters. It is read and written
 * through plain getters and setters that never check or convert their values. isCncUrl is the only
 * method that derives anything from the stored data.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields map to JSON names through SerializedName. Integer fields may be null, so unboxing a
 * missing value throws NullPointerException.
 */
public class HomeSearchAdv {
    @Expose
    @SerializedName("assocSrchw")
    private String assocSrchw;
    /**
     * Null when the JSON omits cnctUrl, a case that isCncUrl reports as true.
     */
    @Expose
    @SerializedName("cnctUrl")
    private String cnctUrl;
    /**
     * The Integer paging fields, firstIndex through totalCount, are stored as sent, and no
     * relation is kept between them. Code that compares them or does arithmetic on them must
     * handle null.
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
    @SerializedName("schwndwAdvTpCd")
    private String schwndwAdvTpCd;
    /**
     * Declared as Object, so Gson fills it with whatever JSON value arrives: a String, a Double
     * for any number, a List, a Map or null. Readers must check the type before casting.
     */
    @Expose
    @SerializedName("schwndwAdvTpNm")
    private Object schwndwAdvTpNm;
    @Expose
    @SerializedName("searchCondition")
    private String searchCondition;
    @Expose
    @SerializedName("searchKeyword")
    private String searchKeyword;
    /**
     * Object-typed like schwndwAdvTpNm and needs the same type check before use; sessionUsrNo,
     * srchwCnctTgtNo and usrNo follow the same rule.
     */
    @Expose
    @SerializedName("sessionLoginId")
    private Object sessionLoginId;
    @Expose
    @SerializedName("sessionUsrNo")
    private Object sessionUsrNo;
    @Expose
    @SerializedName("srchw")
    private String srchw;
    @Expose
    @SerializedName("srchwCnctTgtNo")
    private Object srchwCnctTgtNo;
    @Expose
    @SerializedName("srchwCnctTpCd")
    private String srchwCnctTpCd;
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;
    @Expose
    @SerializedName("usrNo")
    private Object usrNo;

    /**
     * Returns false only when cnctUrl is exactly the empty string. A null cnctUrl gives true,
     * since "".equals(null) is false, and so does a blank value such as a single space. Callers
     * that open the link must still check it.
     */
    public boolean isCncUrl() {
        return !"".equals(this.cnctUrl);
    }

    public String getAssocSrchw() {
        return this.assocSrchw;
    }

    public String getCnctUrl() {
        return this.cnctUrl;
    }

    /**
     * Getters return the stored wrapper or reference as is, so a missing value comes back as null.
     */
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

    public Integer getRecordCountPerPage() {
        return this.recordCountPerPage;
    }

    public String getSchwndwAdvTpCd() {
        return this.schwndwAdvTpCd;
    }

    public Object getSchwndwAdvTpNm() {
        return this.schwndwAdvTpNm;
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

    public String getSrchw() {
        return this.srchw;
    }

    public Object getSrchwCnctTgtNo() {
        return this.srchwCnctTgtNo;
    }

    public String getSrchwCnctTpCd() {
        return this.srchwCnctTpCd;
    }

    public Integer getTotalCount() {
        return this.totalCount;
    }

    public Object getUsrNo() {
        return this.usrNo;
    }

    /**
     * Setters store the argument without validation; passing null clears the field.
     */
    public void setAssocSrchw(String assocSrchw) {
        this.assocSrchw = assocSrchw;
    }

    public void setCnctUrl(String cnctUrl) {
        this.cnctUrl = cnctUrl;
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

    public void setSchwndwAdvTpCd(String schwndwAdvTpCd) {
        this.schwndwAdvTpCd = schwndwAdvTpCd;
    }

    public void setSchwndwAdvTpNm(Object schwndwAdvTpNm) {
        this.schwndwAdvTpNm = schwndwAdvTpNm;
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

    public void setSrchw(String srchw) {
        this.srchw = srchw;
    }

    public void setSrchwCnctTgtNo(Object srchwCnctTgtNo) {
        this.srchwCnctTgtNo = srchwCnctTgtNo;
    }

    public void setSrchwCnctTpCd(String srchwCnctTpCd) {
        this.srchwCnctTpCd = srchwCnctTpCd;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setUsrNo(Object usrNo) {
        this.usrNo = usrNo;
    }
}
