/*
 * Maps one hashtag record from a JSON response with Gson, along with the search and paging values
 * that travel with it, and exposes each field through a plain getter and setter that do no
 * checking. Fields typed Integer or String take the matching JSON values, while the many
 * Object-typed fields take whatever shape the JSON holds. The class implements Serializable.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvtTripTalkHashtagExpMgmtList implements Serializable
{
    /**
     * Gson fills an Object field according to the JSON shape: a string becomes a String, a number
     * becomes a Double, an object becomes a map, and an array becomes a list. JSON null or a
     * missing key leaves the field null.
     */
    @SerializedName("batchRegDtime")
    @Expose
    private Object batchRegDtime;
    @SerializedName("expMgmtNo")
    @Expose
    private Object expMgmtNo;
    /**
     * The paging and count fields are boxed Integers, so they are null when the key is absent;
     * unboxing one, as in int i = getFirstIndex(), then throws a NullPointerException.
     */
    @SerializedName("firstIndex")
    @Expose
    private Integer firstIndex;
    /**
     * Because this count is an Object, a JSON value of 3 arrives as the Double 3.0, not as an
     * Integer; callers need a cast through Number, such as ((Number) getHashTagCnt()).intValue().
     */
    @SerializedName("hashTagCnt")
    @Expose
    private Object hashTagCnt;
    /**
     * The JSON key here is "hashtag" with a lowercase t, while EvtTripTalkBbSearchList reads
     * "hashTag". Gson matches keys case-sensitively, so the two spellings are not interchangeable.
     */
    @SerializedName("hashtag")
    @Expose
    private String hashtag;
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
    @SerializedName("recordCountPerPage")
    @Expose
    private Integer recordCountPerPage;
    @SerializedName("searchCondition")
    @Expose
    private String searchCondition;
    @SerializedName("searchKeyword")
    @Expose
    private String searchKeyword;
    @SerializedName("sessionLoginId")
    @Expose
    private Object sessionLoginId;
    @SerializedName("sessionUsrNo")
    @Expose
    private Object sessionUsrNo;
    @SerializedName("sysModDtime")
    @Expose
    private Object sysModDtime;
    @SerializedName("sysModrNo")
    @Expose
    private Object sysModrNo;
    @SerializedName("sysRegDtime")
    @Expose
    private Object sysRegDtime;
    @SerializedName("sysRegrNo")
    @Expose
    private Object sysRegrNo;
    /**
     * A JSON value with a fractional part, or one beyond Integer.MAX_VALUE, makes Gson fail the
     * whole parse rather than truncate the number.
     */
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("usrNo")
    @Expose
    private Object usrNo;

    public Object getBatchRegDtime() {
        return batchRegDtime;
    }

    public Object getExpMgmtNo() {
        return expMgmtNo;
    }

    public Integer getFirstIndex() {
        return firstIndex;
    }

    /**
     * Returns the raw deserialized value, so check its type, for example with instanceof Number,
     * before converting it.
     */
    public Object getHashTagCnt() {
        return hashTagCnt;
    }

    public String getHashtag() {
        return hashtag;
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

    public Object getSysModDtime() {
        return sysModDtime;
    }

    public Object getSysModrNo() {
        return sysModrNo;
    }

    public Object getSysRegDtime() {
        return sysRegDtime;
    }

    public Object getSysRegrNo() {
        return sysRegrNo;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Object getUsrNo() {
        return usrNo;
    }

    /**
     * Setters accept any Object for these fields, and whatever is stored is what Gson writes back
     * if the object is serialized again.
     */
    public void setBatchRegDtime(Object batchRegDtime) {
        this.batchRegDtime = batchRegDtime;
    }

    public void setExpMgmtNo(Object expMgmtNo) {
        this.expMgmtNo = expMgmtNo;
    }

    public void setFirstIndex(Integer firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setHashTagCnt(Object hashTagCnt) {
        this.hashTagCnt = hashTagCnt;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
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

    public void setSysModDtime(Object sysModDtime) {
        this.sysModDtime = sysModDtime;
    }

    public void setSysModrNo(Object sysModrNo) {
        this.sysModrNo = sysModrNo;
    }

    public void setSysRegDtime(Object sysRegDtime) {
        this.sysRegDtime = sysRegDtime;
    }

    public void setSysRegrNo(Object sysRegrNo) {
        this.sysRegrNo = sysRegrNo;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setUsrNo(Object usrNo) {
        this.usrNo = usrNo;
    }
}
