/*
 * Holds one search-window record with paging numbers, search terms, session identifiers and link
 * data. Each is a private field that Gson fills by reflection under its @SerializedName key. The
 * getters and setters only read and assign. There is no validation, no derived value and no check
 * that firstIndex, lastIndex, pageSize and totalCount agree with one another. Numbers are boxed
 * Integer and several fields are plain Object, so absent or null JSON values leave null behind.
 */
package com.renlavel.lottedutyfree.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSearchAdv {

    public HomeSearchAdv() {
    }

    /**
     * Boxed, so a missing key stays null. Unboxing any of these Integer getters into an int on a
     * null value throws NullPointerException.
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
     * Typed Object, so Gson stores whatever JSON type arrives, such as a String, Double or map.
     * Callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("usrNo")
    private Object usrNo;
    @Expose
    @SerializedName("sessionLoginId")
    private Object sessionLoginId;
    @Expose
    @SerializedName("sessionUsrNo")
    private Object sessionUsrNo;
    @Expose
    @SerializedName("srchwCnctTpCd")
    private String srchwCnctTpCd;
    @Expose
    @SerializedName("cnctUrl")
    private String cnctUrl;
    @Expose
    @SerializedName("assocSrchw")
    private String assocSrchw;
    @Expose
    @SerializedName("srchwCnctTgtNo")
    private Object srchwCnctTgtNo;
    @Expose
    @SerializedName("schwndwAdvTpNm")
    private Object schwndwAdvTpNm;
    @Expose
    @SerializedName("srchw")
    private String srchw;
    @Expose
    @SerializedName("schwndwAdvTpCd")
    private String schwndwAdvTpCd;

    /**
     * Returns the stored value, possibly null. Gson writes the field directly and does not go
     * through this getter and setter pair.
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    /**
     * Assigns as given, including null or a negative page. Nothing recomputes firstIndex or
     * lastIndex when this changes.
     */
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

    /**
     * No check ties the total to the page fields; a count of zero or null is stored as is.
     */
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public String getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(String searchCondition) {
        this.searchCondition = searchCondition;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * Stored unchanged, with no trimming or null check, so empty keywords are kept.
     */
    public void setSearchKeyword(String searchKeyword) {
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

    public String getSrchwCnctTpCd() {
        return srchwCnctTpCd;
    }

    public void setSrchwCnctTpCd(String srchwCnctTpCd) {
        this.srchwCnctTpCd = srchwCnctTpCd;
    }

    public String getCnctUrl() {
        return cnctUrl;
    }

    /**
     * Keeps the link exactly as given; nothing here prefixes a scheme or checks its form.
     */
    public void setCnctUrl(String cnctUrl) {
        this.cnctUrl = cnctUrl;
    }

    public String getAssocSrchw() {
        return assocSrchw;
    }

    public void setAssocSrchw(String assocSrchw) {
        this.assocSrchw = assocSrchw;
    }

    public Object getSrchwCnctTgtNo() {
        return srchwCnctTgtNo;
    }

    public void setSrchwCnctTgtNo(Object srchwCnctTgtNo) {
        this.srchwCnctTgtNo = srchwCnctTgtNo;
    }

    /**
     * Returns the raw Object Gson produced, which may be a String, a number, a map or null.
     */
    public Object getSchwndwAdvTpNm() {
        return schwndwAdvTpNm;
    }

    public void setSchwndwAdvTpNm(Object schwndwAdvTpNm) {
        this.schwndwAdvTpNm = schwndwAdvTpNm;
    }

    public String getSrchw() {
        return srchw;
    }

    public void setSrchw(String srchw) {
        this.srchw = srchw;
    }

    public String getSchwndwAdvTpCd() {
        return schwndwAdvTpCd;
    }

    /**
     * Like the other setters, this only assigns, so a code value outside any expected set is
     * accepted.
     */
    public void setSchwndwAdvTpCd(String schwndwAdvTpCd) {
        this.schwndwAdvTpCd = schwndwAdvTpCd;
    }

}
