/*
 * Holds one JSON object read by Gson as a plain mutable bean. Each field is filled from the JSON
 * key named in its @SerializedName and is read or replaced through a matching getter and setter
 * that do no checks or conversion. Fields typed Object take whatever shape Gson finds under that
 * key, while String, Integer and List fields fix the expected JSON type. No call order is needed,
 * and any getter returns null when its key was absent or JSON null.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvtTripTalkBbInfo {

    /**
     * Declared as Object, so Gson stores whatever JSON it finds here as is. A JSON number becomes
     * a Double (for example 3 arrives as 3.0), an object becomes a map, an array becomes a list,
     * and text becomes a String, so callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("bbCnt")
    private Object bbCnt;
    /**
     * Renaming a Java field is harmless because the annotation keeps the JSON key, but changing
     * the annotation string stops this field from being filled, with no error.
     */
    @Expose
    @SerializedName("bbMbrMaskId")
    private String bbMbrMaskId;
    @Expose
    @SerializedName("bbMbrNo")
    private Object bbMbrNo;
    @Expose
    @SerializedName("bbRegDtime")
    private Object bbRegDtime;
    @Expose
    @SerializedName("bbcCont")
    private String bbcCont;
    @Expose
    @SerializedName("bbcNo")
    private String bbcNo;
    /**
     * Typed String even though the name ends in Cnt, so callers must parse it before doing
     * arithmetic. A JSON number under this key is still read as text by Gson's String adapter, for
     * example 12 becomes "12".
     */
    @Expose
    @SerializedName("cmntCnt")
    private String cmntCnt;
    @Expose
    @SerializedName("cmntCont")
    private Object cmntCont;
    @Expose
    @SerializedName("cmntMbrMaskId")
    private Object cmntMbrMaskId;
    @Expose
    @SerializedName("cmntMbrNo")
    private Object cmntMbrNo;
    @Expose
    @SerializedName("cmntNo")
    private Object cmntNo;
    @Expose
    @SerializedName("cmntRegDtime")
    private Object cmntRegDtime;
    @Expose
    @SerializedName("cntryCd")
    private Object cntryCd;
    /**
     * The explicit null survives when the key is missing from the JSON, so callers must null-check
     * before iterating. When the key is present, each array element is bound to an
     * EvtTripTalkAppxFileList through its own annotations.
     */
    @Expose
    @SerializedName("evtTripTalkAppxFileList")
    private List<EvtTripTalkAppxFileList> evtTripTalkAppxFileList = null;
    /**
     * The Integer fields are boxed, so an absent key leaves null rather than 0. A JSON value such
     * as 2.5, or text that is not a whole number, makes Gson fail the whole parse instead of
     * leaving only this field unset.
     */
    @Expose
    @SerializedName("firstIndex")
    private Integer firstIndex;
    @Expose
    @SerializedName("hashTagCont")
    private String hashTagCont;
    @Expose
    @SerializedName("langCd")
    private Object langCd;
    @Expose
    @SerializedName("lastIndex")
    private Integer lastIndex;
    @Expose
    @SerializedName("mbrNo")
    private String mbrNo;
    @Expose
    @SerializedName("onlyImgYn")
    private Object onlyImgYn;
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
    @SerializedName("recommCnt")
    private String recommCnt;
    /**
     * Kept as a raw String with no mapping to a boolean, so callers compare the text themselves
     * and must allow for null.
     */
    @Expose
    @SerializedName("recommYn")
    private String recommYn;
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
    @SerializedName("sessionLoginId")
    private Object sessionLoginId;
    @Expose
    @SerializedName("sessionUsrNo")
    private Object sessionUsrNo;
    @Expose
    @SerializedName("sharePrmsYn")
    private String sharePrmsYn;
    @Expose
    @SerializedName("sysModDtime")
    private Object sysModDtime;
    @Expose
    @SerializedName("sysModrNo")
    private Object sysModrNo;
    /**
     * Unlike bbRegDtime, cmntRegDtime and sysModDtime, which are Object, this timestamp is fixed
     * to String and is never parsed into a date type here.
     */
    @Expose
    @SerializedName("sysRegDtime")
    private String sysRegDtime;
    @Expose
    @SerializedName("sysRegrNo")
    private Object sysRegrNo;
    /**
     * Arrives from JSON alongside pageIndex, pageSize and recordCountPerPage, and this class does
     * not check any of them against the others.
     */
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;
    @Expose
    @SerializedName("usrNo")
    private Object usrNo;

    /**
     * Returns the stored reference directly. For a JSON object or array this is the map or list
     * Gson built, so changing it changes this bean.
     */
    public Object getBbCnt() {
        return bbCnt;
    }

    public void setBbCnt(Object bbCnt) {
        this.bbCnt = bbCnt;
    }

    public String getBbMbrMaskId() {
        return bbMbrMaskId;
    }

    public void setBbMbrMaskId(String bbMbrMaskId) {
        this.bbMbrMaskId = bbMbrMaskId;
    }

    public Object getBbMbrNo() {
        return bbMbrNo;
    }

    public void setBbMbrNo(Object bbMbrNo) {
        this.bbMbrNo = bbMbrNo;
    }

    public Object getBbRegDtime() {
        return bbRegDtime;
    }

    public void setBbRegDtime(Object bbRegDtime) {
        this.bbRegDtime = bbRegDtime;
    }

    public String getBbcCont() {
        return bbcCont;
    }

    public void setBbcCont(String bbcCont) {
        this.bbcCont = bbcCont;
    }

    public String getBbcNo() {
        return bbcNo;
    }

    public void setBbcNo(String bbcNo) {
        this.bbcNo = bbcNo;
    }

    public String getCmntCnt() {
        return cmntCnt;
    }

    public void setCmntCnt(String cmntCnt) {
        this.cmntCnt = cmntCnt;
    }

    public Object getCmntCont() {
        return cmntCont;
    }

    public void setCmntCont(Object cmntCont) {
        this.cmntCont = cmntCont;
    }

    public Object getCmntMbrMaskId() {
        return cmntMbrMaskId;
    }

    public void setCmntMbrMaskId(Object cmntMbrMaskId) {
        this.cmntMbrMaskId = cmntMbrMaskId;
    }

    public Object getCmntMbrNo() {
        return cmntMbrNo;
    }

    public void setCmntMbrNo(Object cmntMbrNo) {
        this.cmntMbrNo = cmntMbrNo;
    }

    public Object getCmntNo() {
        return cmntNo;
    }

    public void setCmntNo(Object cmntNo) {
        this.cmntNo = cmntNo;
    }

    public Object getCmntRegDtime() {
        return cmntRegDtime;
    }

    public void setCmntRegDtime(Object cmntRegDtime) {
        this.cmntRegDtime = cmntRegDtime;
    }

    public Object getCntryCd() {
        return cntryCd;
    }

    public void setCntryCd(Object cntryCd) {
        this.cntryCd = cntryCd;
    }

    /**
     * Returns the same list instance that is held by the field, not a copy, so adding or removing
     * entries through it changes what this bean and any later serialization see. Returns null when
     * the key was absent.
     */
    public List<EvtTripTalkAppxFileList> getEvtTripTalkAppxFileList() {
        return evtTripTalkAppxFileList;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up here. Passing null puts back the absent state.
     */
    public void setEvtTripTalkAppxFileList(List<EvtTripTalkAppxFileList> evtTripTalkAppxFileList) {
        this.evtTripTalkAppxFileList = evtTripTalkAppxFileList;
    }

    /**
     * Assigning the result to an int when it is null throws NullPointerException on unboxing, so
     * check for null first.
     */
    public Integer getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(Integer firstIndex) {
        this.firstIndex = firstIndex;
    }

    public String getHashTagCont() {
        return hashTagCont;
    }

    public void setHashTagCont(String hashTagCont) {
        this.hashTagCont = hashTagCont;
    }

    public Object getLangCd() {
        return langCd;
    }

    public void setLangCd(Object langCd) {
        this.langCd = langCd;
    }

    public Integer getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(Integer lastIndex) {
        this.lastIndex = lastIndex;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }

    public Object getOnlyImgYn() {
        return onlyImgYn;
    }

    public void setOnlyImgYn(Object onlyImgYn) {
        this.onlyImgYn = onlyImgYn;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageUnit() {
        return pageUnit;
    }

    public void setPageUnit(Integer pageUnit) {
        this.pageUnit = pageUnit;
    }

    /**
     * Returns raw text such as "5", or null, so Integer.parseInt must guard against both null and
     * non-numeric input.
     */
    public String getRecommCnt() {
        return recommCnt;
    }

    public void setRecommCnt(String recommCnt) {
        this.recommCnt = recommCnt;
    }

    public String getRecommYn() {
        return recommYn;
    }

    public void setRecommYn(String recommYn) {
        this.recommYn = recommYn;
    }

    public Integer getRecordCountPerPage() {
        return recordCountPerPage;
    }

    public void setRecordCountPerPage(Integer recordCountPerPage) {
        this.recordCountPerPage = recordCountPerPage;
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

    public String getSharePrmsYn() {
        return sharePrmsYn;
    }

    public void setSharePrmsYn(String sharePrmsYn) {
        this.sharePrmsYn = sharePrmsYn;
    }

    public Object getSysModDtime() {
        return sysModDtime;
    }

    public void setSysModDtime(Object sysModDtime) {
        this.sysModDtime = sysModDtime;
    }

    public Object getSysModrNo() {
        return sysModrNo;
    }

    public void setSysModrNo(Object sysModrNo) {
        this.sysModrNo = sysModrNo;
    }

    public String getSysRegDtime() {
        return sysRegDtime;
    }

    public void setSysRegDtime(String sysRegDtime) {
        this.sysRegDtime = sysRegDtime;
    }

    public Object getSysRegrNo() {
        return sysRegrNo;
    }

    public void setSysRegrNo(Object sysRegrNo) {
        this.sysRegrNo = sysRegrNo;
    }

    /**
     * Null when the JSON had no totalCount, which is different from a count of zero, so callers
     * should not treat the two the same.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Object getUsrNo() {
        return usrNo;
    }

    /**
     * Accepts any object. When the bean is serialized back with Gson, the value is written out
     * according to its runtime type.
     */
    public void setUsrNo(Object usrNo) {
        this.usrNo = usrNo;
    }
}
