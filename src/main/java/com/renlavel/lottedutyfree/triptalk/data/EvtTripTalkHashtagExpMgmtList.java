/*
 * Holds one hashtag entry of a Trip Talk list response and is the element type of
 * evtTripTalkHashtagExpMgmtList in EvtTripTalkList. Gson copies each JSON key into the field whose
 * @SerializedName matches it, and the accessors only read or replace those values. Unlike
 * EvtTripTalkBbList it is not Serializable. Apart from the Integer paging fields and the String
 * searchCondition, searchKeyword and hashtag fields, every value is typed Object.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Trip Talk 해시태그 정보
 * 구글 Gson 라이브러리를 활용하여 Json 응답값을 그대로 변환한다.
 */
@SuppressWarnings("unused")
public class EvtTripTalkHashtagExpMgmtList {
    /**
     * Boxed Integer paging values stay null when their key is missing, and auto-unboxing such a
     * null into an int throws NullPointerException.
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
     * Object fields receive Gson's default mapping for the JSON value: text stays a String,
     * numbers become Double, and nested objects become maps.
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
    @SerializedName("expMgmtNo")
    private Object expMgmtNo;
    /**
     * hashtag holds the JSON text unchanged, so any leading character or letter case is exactly
     * what the response sent.
     */
    @Expose
    @SerializedName("hashtag")
    private String hashtag;
    /**
     * Because hashTagCnt is Object, a JSON number 42 arrives as the Double 42.0 and String.valueOf
     * gives "42.0". Check that it is a Number, then use ((Number) value).intValue() to get 42.
     */
    @Expose
    @SerializedName("hashTagCnt")
    private Object hashTagCnt;
    /**
     * batchRegDtime and the sys fields below are Object as well, so a date-time sent as a string
     * comes back as a String that still needs a cast from Object.
     */
    @Expose
    @SerializedName("batchRegDtime")
    private Object batchRegDtime;
    @Expose
    @SerializedName("sysRegrNo")
    private Object sysRegrNo;
    @Expose
    @SerializedName("sysRegDtime")
    private Object sysRegDtime;
    @Expose
    @SerializedName("sysModrNo")
    private Object sysModrNo;
    @Expose
    @SerializedName("sysModDtime")
    private Object sysModDtime;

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

    public String getSearchKeyword() {
        return searchKeyword;
    }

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

    public Object getExpMgmtNo() {
        return expMgmtNo;
    }

    public void setExpMgmtNo(Object expMgmtNo) {
        this.expMgmtNo = expMgmtNo;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public Object getHashTagCnt() {
        return hashTagCnt;
    }

    /**
     * This setter accepts any Object, so readers of hashTagCnt must handle both an Integer set by
     * code and a Double produced from JSON.
     */
    public void setHashTagCnt(Object hashTagCnt) {
        this.hashTagCnt = hashTagCnt;
    }

    public Object getBatchRegDtime() {
        return batchRegDtime;
    }

    public void setBatchRegDtime(Object batchRegDtime) {
        this.batchRegDtime = batchRegDtime;
    }

    public Object getSysRegrNo() {
        return sysRegrNo;
    }

    public void setSysRegrNo(Object sysRegrNo) {
        this.sysRegrNo = sysRegrNo;
    }

    public Object getSysRegDtime() {
        return sysRegDtime;
    }

    public void setSysRegDtime(Object sysRegDtime) {
        this.sysRegDtime = sysRegDtime;
    }

    public Object getSysModrNo() {
        return sysModrNo;
    }

    public void setSysModrNo(Object sysModrNo) {
        this.sysModrNo = sysModrNo;
    }

    public Object getSysModDtime() {
        return sysModDtime;
    }

    public void setSysModDtime(Object sysModDtime) {
        this.sysModDtime = sysModDtime;
    }
}
