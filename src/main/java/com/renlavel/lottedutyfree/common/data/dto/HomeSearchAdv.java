/*
 * Holds one search-window advertisement entry and the paging and search settings that arrive with
 * it, as read from and written to JSON by Gson. Each field's @SerializedName matches its JSON key,
 * so keys the JSON leaves out keep the field null. Fields typed Object take whatever JSON value
 * arrives: a string, a number parsed as a Double, a nested map, a list or null. The getters and
 * setters only read and write the fields. The one exception is isCncUrl, which tests cnctUrl
 * instead of returning it.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSearchAdv {

    @Expose @SerializedName("assocSrchw") private String assocSrchw;
        public String getAssocSrchw() {
            return assocSrchw;}

        public void setAssocSrchw(String assocSrchw) {
            this.assocSrchw = assocSrchw;}

    @Expose @SerializedName("cnctUrl") private String cnctUrl;
        public String getCnctUrl() {
            return cnctUrl;}

        /**
         * Only the exact empty string counts as no link, so a null cnctUrl, from a missing key,
         * returns true, and so does a blank such as " ". Callers that need a real URL must also
         * check for null.
         */
        public boolean isCncUrl() {return !"".equals(cnctUrl);}

        public void setCnctUrl(String cnctUrl) {this.cnctUrl = cnctUrl;}

    /**
     * The paging fields use Integer rather than int so that a key missing from the JSON reads back
     * as null, not 0. Unboxing one of them into an int throws NullPointerException when the key
     * was absent.
     */
    @Expose @SerializedName("firstIndex") private Integer firstIndex;
        public Integer getFirstIndex() {return firstIndex;}

        public void setFirstIndex(Integer firstIndex) {this.firstIndex = firstIndex;}

    @Expose @SerializedName("lastIndex") private Integer lastIndex;
        public Integer getLastIndex() {return lastIndex;}

        public void setLastIndex(Integer lastIndex) {this.lastIndex = lastIndex;}

    @Expose @SerializedName("pageIndex") private Integer pageIndex;
        public Integer getPageIndex() {return pageIndex;}

        public void setPageIndex(Integer pageIndex) {this.pageIndex = pageIndex;}

    @Expose @SerializedName("pageSize") private Integer pageSize;
        public Integer getPageSize() {return pageSize;}

        public void setPageSize(Integer pageSize) {this.pageSize = pageSize;}

    @Expose @SerializedName("pageUnit") private Integer pageUnit;
        public Integer getPageUnit() {return pageUnit;}

        public void setPageUnit(Integer pageUnit) {this.pageUnit = pageUnit;}

    @Expose @SerializedName("recordCountPerPage") private Integer recordCountPerPage;
        public Integer getRecordCountPerPage() {return recordCountPerPage;}

        public void setRecordCountPerPage(Integer recordCountPerPage) {this.recordCountPerPage = recordCountPerPage;}

    /**
     * schwndwAdvTpCd is a String, while its paired name field schwndwAdvTpNm is an Object. A
     * caller that wants text from the name must check its runtime type first.
     */
    @Expose @SerializedName("schwndwAdvTpCd") private String schwndwAdvTpCd;
        public String getSchwndwAdvTpCd() {return schwndwAdvTpCd;}

        public void setSchwndwAdvTpCd(String schwndwAdvTpCd) {this.schwndwAdvTpCd = schwndwAdvTpCd;}

    @Expose @SerializedName("schwndwAdvTpNm") private Object schwndwAdvTpNm;
        public Object getSchwndwAdvTpNm() {return schwndwAdvTpNm;}

        public void setSchwndwAdvTpNm(Object schwndwAdvTpNm) {this.schwndwAdvTpNm = schwndwAdvTpNm;}

    @Expose @SerializedName("searchCondition") private String searchCondition;
        public String getSearchCondition() {return searchCondition;}

        public void setSearchCondition(String searchCondition) {this.searchCondition = searchCondition;}

    @Expose @SerializedName("searchKeyword") private String searchKeyword;
        public String getSearchKeyword() {return searchKeyword;}

        public void setSearchKeyword(String searchKeyword) {this.searchKeyword = searchKeyword;}

    /**
     * The session and user number fields are Object, so a numeric value arrives as a Double.
     * Reading it back as a String needs a type check, not a cast.
     */
    @Expose @SerializedName("sessionLoginId") private Object sessionLoginId;
        public Object getSessionLoginId() {return sessionLoginId;}

        public void setSessionLoginId(Object sessionLoginId) {this.sessionLoginId = sessionLoginId;}

    @Expose @SerializedName("sessionUsrNo") private Object sessionUsrNo;
        public Object getSessionUsrNo() {return sessionUsrNo;}

        public void setSessionUsrNo(Object sessionUsrNo) {this.sessionUsrNo = sessionUsrNo;}

    @Expose @SerializedName("srchw") private String srchw;
        public String getSrchw() {return srchw;}

        public void setSrchw(String srchw) {this.srchw = srchw;}

    /**
     * srchwCnctTgtNo is an Object and srchwCnctTpCd is a String, so the two link fields need
     * different handling when read.
     */
    @Expose @SerializedName("srchwCnctTgtNo") private Object srchwCnctTgtNo;
        public Object getSrchwCnctTgtNo() {return srchwCnctTgtNo;}

         public void setSrchwCnctTgtNo(Object srchwCnctTgtNo) {this.srchwCnctTgtNo = srchwCnctTgtNo;}

    @Expose @SerializedName("srchwCnctTpCd") private String srchwCnctTpCd;
        public String getSrchwCnctTpCd() {return srchwCnctTpCd;}

        public void setSrchwCnctTpCd(String srchwCnctTpCd) {this.srchwCnctTpCd = srchwCnctTpCd;}

    /**
     * totalCount is null, not zero, when the response omits it.
     */
    @Expose @SerializedName("totalCount") private Integer totalCount;
        public Integer getTotalCount() {return totalCount;}

        public void setTotalCount(Integer totalCount) {this.totalCount = totalCount;}

    @Expose @SerializedName("usrNo") private Object usrNo;
        public Object getUsrNo() {return usrNo;}

        public void setUsrNo(Object usrNo) {this.usrNo = usrNo;}
}
