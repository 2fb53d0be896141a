/*
 * Carries one entry of the file list that EventTripTalkMyActivityList holds, with the same 25 keys
 * as EvtAwsTranscoderCmpltList plus appxFileOrgResol and apiErrCd. It is Serializable, so besides
 * being read from JSON by Gson, an entry can be written with Java serialization, for example into
 * an Android Bundle. trtAppxFileUrl is a String here, while thumbnailUrl, the modifier fields, the
 * session fields and the two extra keys are Object.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and data written before that change then fails to read back with
 * InvalidClassException.
 */
public class EvtTripTalkAppxFileList implements Serializable{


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
     * Typed as String, so a JSON number is read as its text, while a JSON object or array under
     * this key makes parsing fail with JsonSyntaxException.
     */
    @SerializedName("trtAppxFileUrl")
    @Expose
    private String trtAppxFileUrl;
    /**
     * Object fields keep the parsed JSON type, such as String, Double or a map, and are null when
     * absent; callers check with instanceof before casting.
     */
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
     * A numeric value here arrives as a Double, so 7 reads as 7.0.
     */
    @SerializedName("sysModrNo")
    @Expose
    private Object sysModrNo;
    @SerializedName("sysModDtime")
    @Expose
    private Object sysModDtime;
    /**
     * Boxed Integers stay null for a missing key, and unboxing one, as in int i = getPageIndex(),
     * then throws NullPointerException.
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
    @SerializedName("searchCondition")
    @Expose
    private String searchCondition;
    @SerializedName("searchKeyword")
    @Expose
    private String searchKeyword;
    /**
     * For Java serialization to succeed, every Object field must hold a Serializable value or
     * null; the values Gson creates, such as String, Double, lists and maps, meet this.
     */
    @SerializedName("usrNo")
    @Expose
    private Object usrNo;
    @SerializedName("sessionLoginId")
    @Expose
    private Object sessionLoginId;
    @SerializedName("sessionUsrNo")
    @Expose
    private Object sessionUsrNo;
    /**
     * Only this class, not EvtAwsTranscoderCmpltList, reads these two keys; both are Object, so
     * they keep whatever JSON type they arrive as.
     */
    @SerializedName("appxFileOrgResol")
    @Expose
    private Object appxFileOrgResol;
    @SerializedName("apiErrCd")
    @Expose
    private Object apiErrCd;

    /**
     * Accessors only copy the field in or out; nothing checks that firstIndex, lastIndex, pageSize
     * and totalCount agree.
     */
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
     * Returns whatever Object parsing or a setter stored, possibly null.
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
     * Returns the String as parsed, or null when the key was missing, so check for null before
     * use.
     */
    public String getTrtAppxFileUrl() {
        return trtAppxFileUrl;
    }

    public void setTrtAppxFileUrl(String trtAppxFileUrl) {
        this.trtAppxFileUrl = trtAppxFileUrl;
    }

    public Object getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Any value can be set, but writing the entry with Java serialization throws
     * NotSerializableException if that value is not Serializable; the same holds for the other
     * Object setters below.
     */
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

    public void setSysModDtime(Object sysModDtime) {
        this.sysModDtime = sysModDtime;
    }

    public Object getAppxFileOrgResol() {
        return appxFileOrgResol;
    }

    public void setAppxFileOrgResol(Object appxFileOrgResol) {
        this.appxFileOrgResol = appxFileOrgResol;
    }

    public Object getApiErrCd() {
        return apiErrCd;
    }

    public void setApiErrCd(Object apiErrCd) {
        this.apiErrCd = apiErrCd;
    }
}
