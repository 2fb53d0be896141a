package com.renlavel.lottedutyfree.common.data.dto;

import json.Expose;
import json.JsonKey;

public class HomeSearchAdv {

    @Expose @JsonKey("assocSrchw") private String assocSrchw;
        public String getAssocSrchw() {
            return assocSrchw;}

        public void setAssocSrchw(String assocSrchw) {
            this.assocSrchw = assocSrchw;}

    @Expose @JsonKey("cnctUrl") private String cnctUrl;
        public String getCnctUrl() {
            return cnctUrl;}

        /**
         * Only the exact empty string counts as no link. A null cnctUrl also returns true, so
         * callers that may see null must check getCnctUrl() themselves.
         */
        public boolean isCncUrl() {return !"".equals(cnctUrl);}

        public void setCnctUrl(String cnctUrl) {this.cnctUrl = cnctUrl;}

    /**
     * The paging and count fields below are boxed Integers that stay null until set. Assigning one
     * to an int unboxes it and throws NullPointerException on null.
     */
    @Expose @JsonKey("firstIndex") private Integer firstIndex;
        public Integer getFirstIndex() {return firstIndex;}

        public void setFirstIndex(Integer firstIndex) {this.firstIndex = firstIndex;}

    @Expose @JsonKey("lastIndex") private Integer lastIndex;
        public Integer getLastIndex() {return lastIndex;}

        public void setLastIndex(Integer lastIndex) {this.lastIndex = lastIndex;}

    @Expose @JsonKey("pageIndex") private Integer pageIndex;
        public Integer getPageIndex() {return pageIndex;}

        public void setPageIndex(Integer pageIndex) {this.pageIndex = pageIndex;}

    @Expose @JsonKey("pageSize") private Integer pageSize;
        public Integer getPageSize() {return pageSize;}

        public void setPageSize(Integer pageSize) {this.pageSize = pageSize;}

    @Expose @JsonKey("pageUnit") private Integer pageUnit;
        public Integer getPageUnit() {return pageUnit;}

        public void setPageUnit(Integer pageUnit) {this.pageUnit = pageUnit;}

    @Expose @JsonKey("recordCountPerPage") private Integer recordCountPerPage;
        public Integer getRecordCountPerPage() {return recordCountPerPage;}

        public void setRecordCountPerPage(Integer recordCountPerPage) {this.recordCountPerPage = recordCountPerPage;}

    @Expose @JsonKey("schwndwAdvTpCd") private String schwndwAdvTpCd;
        public String getSchwndwAdvTpCd() {return schwndwAdvTpCd;}

        public void setSchwndwAdvTpCd(String schwndwAdvTpCd) {this.schwndwAdvTpCd = schwndwAdvTpCd;}

    /**
     * Typed as Object rather than String, so callers must check the runtime type before casting.
     * The same holds for the session, user and target number fields below.
     */
    @Expose @JsonKey("schwndwAdvTpNm") private Object schwndwAdvTpNm;
        public Object getSchwndwAdvTpNm() {return schwndwAdvTpNm;}

        public void setSchwndwAdvTpNm(Object schwndwAdvTpNm) {this.schwndwAdvTpNm = schwndwAdvTpNm;}

    @Expose @JsonKey("searchCondition") private String searchCondition;
        public String getSearchCondition() {return searchCondition;}

        public void setSearchCondition(String searchCondition) {this.searchCondition = searchCondition;}

    @Expose @JsonKey("searchKeyword") private String searchKeyword;
        public String getSearchKeyword() {return searchKeyword;}

        public void setSearchKeyword(String searchKeyword) {this.searchKeyword = searchKeyword;}

    @Expose @JsonKey("sessionLoginId") private Object sessionLoginId;
        public Object getSessionLoginId() {return sessionLoginId;}

        public void setSessionLoginId(Object sessionLoginId) {this.sessionLoginId = sessionLoginId;}

    @Expose @JsonKey("sessionUsrNo") private Object sessionUsrNo;
        public Object getSessionUsrNo() {return sessionUsrNo;}

        public void setSessionUsrNo(Object sessionUsrNo) {this.sessionUsrNo = sessionUsrNo;}

    @Expose @JsonKey("srchw") private String srchw;
        public String getSrchw() {return srchw;}

        public void setSrchw(String srchw) {this.srchw = srchw;}

    @Expose @JsonKey("srchwCnctTgtNo") private Object srchwCnctTgtNo;
        public Object getSrchwCnctTgtNo() {return srchwCnctTgtNo;}

         public void setSrchwCnctTgtNo(Object srchwCnctTgtNo) {this.srchwCnctTgtNo = srchwCnctTgtNo;}

    @Expose @JsonKey("srchwCnctTpCd") private String srchwCnctTpCd;
        public String getSrchwCnctTpCd() {return srchwCnctTpCd;}

        public void setSrchwCnctTpCd(String srchwCnctTpCd) {this.srchwCnctTpCd = srchwCnctTpCd;}

    @Expose @JsonKey("totalCount") private Integer totalCount;
        public Integer getTotalCount() {return totalCount;}

        public void setTotalCount(Integer totalCount) {this.totalCount = totalCount;}

    @Expose @JsonKey("usrNo") private Object usrNo;
        public Object getUsrNo() {return usrNo;}

        public void setUsrNo(Object usrNo) {this.usrNo = usrNo;}
}
