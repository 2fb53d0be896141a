/*
 * Holds one attachment record of a post as Gson reads it from JSON. Each field is bound to the
 * JSON key named in its @SerializedName, and @Expose keeps it included when Gson is built to skip
 * unexposed fields. No method computes or checks anything: getters return the stored value,
 * setters overwrite it, and every field stays null until Gson or a caller sets it. The class
 * implements Serializable, so Java serialization can write an instance, but only if each
 * Object-typed field holds a serializable value at that moment.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 게시글 첨부파일 정보를 담고 있는 model
public class EvtTripTalkAppxFileList implements Serializable {
    /**
     * Object-typed fields take whatever JSON value arrives: Gson's default mapping yields a
     * String, a Boolean, a Double for any number, a list, a map or null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("apiErrCd")
    @Expose
    private Object apiErrCd;
    @SerializedName("appxFileNm")
    @Expose
    private String appxFileNm;
    @SerializedName("appxFileOrgResol")
    @Expose
    private Object appxFileOrgResol;
    @SerializedName("appxFilePathNm")
    @Expose
    private String appxFilePathNm; // 첨부파일경로명
    @SerializedName("appxFileSysFileNm")
    @Expose
    private String appxFileSysFileNm; // 첨부파일시스템파일명
    @SerializedName("appxFileTpSct")
    @Expose
    private String appxFileTpSct; // 첨부파일유형구분
    @SerializedName("bbcAppxFileNo")
    @Expose
    private String bbcAppxFileNo; // 게시물첨부파일번호
    @SerializedName("bbcNo")
    @Expose
    private String bbcNo; // 게시물번호
    /**
     * The paging and search fields are stored exactly as received. Nothing here checks that
     * firstIndex, lastIndex, pageIndex, pageSize and totalCount agree with each other.
     */
    @SerializedName("firstIndex")
    @Expose
    private Integer firstIndex;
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
    /**
     * Unlike sysRegDtime, which is a String, this timestamp is typed Object. Even when the JSON
     * holds a string, code reading it must cast.
     */
    @SerializedName("sysModDtime")
    @Expose
    private Object sysModDtime;
    @SerializedName("sysModrNo")
    @Expose
    private Object sysModrNo;
    @SerializedName("sysRegDtime")
    @Expose
    private String sysRegDtime;
    @SerializedName("sysRegrNo")
    @Expose
    private String sysRegrNo;
    /**
     * Though it carries a URL, the field is typed Object. A JSON string arrives as String and a
     * JSON null leaves it null, so cast only after a type check.
     */
    @SerializedName("thumbnailUrl")
    @Expose
    private Object thumbnailUrl; // 썸네일 url
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("trtAppxFileUrl")
    @Expose
    private String trtAppxFileUrl;
    @SerializedName("usrNo")
    @Expose
    private Object usrNo;
    @SerializedName("videoConvYn")
    @Expose
    private String videoConvYn;

    /**
     * Getters return the stored reference itself. For Object fields this may be a mutable list or
     * map built during parsing, so changes made through it show up in this instance.
     */
    public Object getApiErrCd() {
        return this.apiErrCd;
    }

    public String getAppxFileNm() {
        return this.appxFileNm;
    }

    public Object getAppxFileOrgResol() {
        return this.appxFileOrgResol;
    }

    public String getAppxFilePathNm() {
        return this.appxFilePathNm;
    }

    public String getAppxFileSysFileNm() {
        return this.appxFileSysFileNm;
    }

    public String getAppxFileTpSct() {
        return this.appxFileTpSct;
    }

    public String getBbcAppxFileNo() {
        return this.bbcAppxFileNo;
    }

    public String getBbcNo() {
        return this.bbcNo;
    }

    /**
     * Returns the boxed value, which is null when the key was missing. Assigning it to an int
     * unboxes it and throws NullPointerException on null.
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

    public Object getSysModDtime() {
        return this.sysModDtime;
    }

    public Object getSysModrNo() {
        return this.sysModrNo;
    }

    public String getSysRegDtime() {
        return this.sysRegDtime;
    }

    public String getSysRegrNo() {
        return this.sysRegrNo;
    }

    public Object getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public Integer getTotalCount() {
        return this.totalCount;
    }

    public String getTrtAppxFileUrl() {
        return this.trtAppxFileUrl;
    }

    public Object getUsrNo() {
        return this.usrNo;
    }

    public String getVideoConvYn() {
        return this.videoConvYn;
    }

    /**
     * Setters assign without validation or copying. Gson sets fields directly by reflection, so
     * logic added to a setter would not run during parsing.
     */
    public void setApiErrCd(Object apiErrCd) {
        this.apiErrCd = apiErrCd;
    }

    public void setAppxFileNm(String appxFileNm) {
        this.appxFileNm = appxFileNm;
    }

    public void setAppxFileOrgResol(Object appxFileOrgResol) {
        this.appxFileOrgResol = appxFileOrgResol;
    }

    public void setAppxFilePathNm(String appxFilePathNm) {
        this.appxFilePathNm = appxFilePathNm;
    }

    public void setAppxFileSysFileNm(String appxFileSysFileNm) {
        this.appxFileSysFileNm = appxFileSysFileNm;
    }

    public void setAppxFileTpSct(String appxFileTpSct) {
        this.appxFileTpSct = appxFileTpSct;
    }

    public void setBbcAppxFileNo(String bbcAppxFileNo) {
        this.bbcAppxFileNo = bbcAppxFileNo;
    }

    public void setBbcNo(String bbcNo) {
        this.bbcNo = bbcNo;
    }

    /**
     * Setting one paging value does not update any other paging field; each is independent
     * storage.
     */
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

    public void setSysRegDtime(String sysRegDtime) {
        this.sysRegDtime = sysRegDtime;
    }

    public void setSysRegrNo(String sysRegrNo) {
        this.sysRegrNo = sysRegrNo;
    }

    /**
     * Accepts any Object. A non-serializable value here makes Java serialization of the whole
     * record fail with NotSerializableException.
     */
    public void setThumbnailUrl(Object thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTrtAppxFileUrl(String trtAppxFileUrl) {
        this.trtAppxFileUrl = trtAppxFileUrl;
    }

    public void setUsrNo(Object usrNo) {
        this.usrNo = usrNo;
    }

    /**
     * Stores the raw string as given. No check limits it to particular values, so comparisons
     * elsewhere must handle null and unexpected text.
     */
    public void setVideoConvYn(String videoConvYn) {
        this.videoConvYn = videoConvYn;
    }
}
