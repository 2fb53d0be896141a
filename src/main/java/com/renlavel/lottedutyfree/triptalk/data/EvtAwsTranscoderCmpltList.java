/*
 * Carries one record of the list that EvtAwsTranscoderCmpltListData holds: file and post numbers,
 * file path and names, type and conversion flags, registration and modification stamps, paging
 * values and session fields. Gson maps each field by its serialized name, and the accessors only
 * read and write fields, with no checks or derived values. Each type reads JSON differently:
 * String, boxed Integer or plain Object. All 25 keys here also appear in EvtTripTalkAppxFileList;
 * only trtAppxFileUrl differs in type, Object here and String there.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvtAwsTranscoderCmpltList {

    /**
     * String fields accept a JSON number as its text, so 12 is read as "12"; compare values with
     * equals rather than ==.
     */
    @SerializedName("bbcAppxFileNo")
    @Expose
    private String bbcAppxFileNo;
    @SerializedName("bbcNo")
    @Expose
    private String bbcNo;
    @SerializedName("appxFilePathNm")
    @Expose
    private String appxFilePathNm;
    @SerializedName("appxFileNm")
    @Expose
    private String appxFileNm;
    @SerializedName("appxFileSysFileNm")
    @Expose
    private String appxFileSysFileNm;
    @SerializedName("appxFileTpSct")
    @Expose
    private String appxFileTpSct;
    @SerializedName("videoConvYn")
    @Expose
    private String videoConvYn;
    /**
     * Object fields keep the JSON type that arrives: text becomes a String, a number a Double, an
     * object a map, and null stays null, so callers check the type before casting. This applies to
     * every Object field in the class.
     */
    @SerializedName("trtAppxFileUrl")
    @Expose
    private Object trtAppxFileUrl;
    @SerializedName("thumbnailUrl")
    @Expose
    private Object thumbnailUrl;
    @SerializedName("sysRegrNo")
    @Expose
    private String sysRegrNo;
    @SerializedName("sysRegDtime")
    @Expose
    private String sysRegDtime;
    /**
     * A number sent here comes back as a Double, so 5 reads as 5.0 and casting it to Integer
     * throws ClassCastException.
     */
    @SerializedName("sysModrNo")
    @Expose
    private Object sysModrNo;
    @SerializedName("sysModDtime")
    @Expose
    private Object sysModDtime;
    /**
     * Boxed Integers stay null when their key is missing, so int p = getPageIndex() then throws
     * NullPointerException; a fractional JSON value such as 2.5 makes parsing fail with
     * JsonSyntaxException.
     */
    @SerializedName("pageIndex")
    @Expose
    private Integer pageIndex;
    @SerializedName("pageUnit")
    @Expose
    private Integer pageUnit;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    /**
     * firstIndex, lastIndex and pageSize are stored separately, and nothing here keeps them
     * consistent with each other.
     */
    @SerializedName("firstIndex")
    @Expose
    private Integer firstIndex;
    @SerializedName("lastIndex")
    @Expose
    private Integer lastIndex;
    @SerializedName("recordCountPerPage")
    @Expose
    private Integer recordCountPerPage;
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    /**
     * Search values are kept exactly as sent; nothing trims or checks them.
     */
    @SerializedName("searchCondition")
    @Expose
    private String searchCondition;
    @SerializedName("searchKeyword")
    @Expose
    private String searchKeyword;
    @SerializedName("usrNo")
    @Expose
    private Object usrNo;
    @SerializedName("sessionLoginId")
    @Expose
    private Object sessionLoginId;
    @SerializedName("sessionUsrNo")
    @Expose
    private Object sessionUsrNo;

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

    /**
     * Returns the raw Object from parsing, such as a String or Double, so test it with instanceof
     * before use.
     */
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

    public String getBbcAppxFileNo() {
        return bbcAppxFileNo;
    }

    public void setBbcAppxFileNo(String bbcAppxFileNo) {
        this.bbcAppxFileNo = bbcAppxFileNo;
    }

    public String getBbcNo() {
        return bbcNo;
    }

    public void setBbcNo(String bbcNo) {
        this.bbcNo = bbcNo;
    }

    public String getAppxFilePathNm() {
        return appxFilePathNm;
    }

    public void setAppxFilePathNm(String appxFilePathNm) {
        this.appxFilePathNm = appxFilePathNm;
    }

    public String getAppxFileNm() {
        return appxFileNm;
    }

    public void setAppxFileNm(String appxFileNm) {
        this.appxFileNm = appxFileNm;
    }

    public String getAppxFileSysFileNm() {
        return appxFileSysFileNm;
    }

    public void setAppxFileSysFileNm(String appxFileSysFileNm) {
        this.appxFileSysFileNm = appxFileSysFileNm;
    }

    public String getAppxFileTpSct() {
        return appxFileTpSct;
    }

    public void setAppxFileTpSct(String appxFileTpSct) {
        this.appxFileTpSct = appxFileTpSct;
    }

    public String getVideoConvYn() {
        return videoConvYn;
    }

    public void setVideoConvYn(String videoConvYn) {
        this.videoConvYn = videoConvYn;
    }

    /**
     * Returns Object, so reading it as a URL needs an instanceof String check and a cast; the same
     * getter in EvtTripTalkAppxFileList returns a String.
     */
    public Object getTrtAppxFileUrl() {
        return trtAppxFileUrl;
    }

    public void setTrtAppxFileUrl(Object trtAppxFileUrl) {
        this.trtAppxFileUrl = trtAppxFileUrl;
    }

    public Object getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(Object thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getSysRegrNo() {
        return sysRegrNo;
    }

    public void setSysRegrNo(String sysRegrNo) {
        this.sysRegrNo = sysRegrNo;
    }

    public String getSysRegDtime() {
        return sysRegDtime;
    }

    public void setSysRegDtime(String sysRegDtime) {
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

    /**
     * Accepts any value; when Gson writes the record back out, this field is serialized by the
     * runtime type of whatever was set.
     */
    public void setSysModDtime(Object sysModDtime) {
        this.sysModDtime = sysModDtime;
    }

}
