/*
 * Holds one detailed record that Gson reads from a JSON response. It has the same paging and
 * session keys as EvtTripTalkBbCompleteData, plus content, counter, comment and system keys and a
 * list of EvtTripTalkAppxFileList records. Each field is bound to the key named in its
 * @SerializedName, and each getter or setter reads or overwrites that single field, with no
 * checks, copying or derived values. Field types decide how values arrive: String fields get JSON
 * numbers as text, Integer fields need whole numbers, and Object fields receive whatever JSON
 * shape is sent, with any number turned into a Double by default.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvtTripTalkBbInfo {

    /**
     * Paging values stay null when their key is absent, so callers that unbox them into int must
     * check first; there are no defaults here.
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
    /**
     * Unlike the Object-typed searchKeyword in EvtTripTalkBbCompleteData, this one is a String, so
     * a numeric keyword such as 10 arrives as "10" rather than 10.0.
     */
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
    @SerializedName("bbcNo")
    @Expose
    private String bbcNo;
    @SerializedName("hashTagCont")
    @Expose
    private String hashTagCont;
    /**
     * Kept as raw text with no allowed set enforced here, so callers comparing it must handle null
     * as well as unexpected strings.
     */
    @SerializedName("sharePrmsYn")
    @Expose
    private String sharePrmsYn;
    @SerializedName("mbrNo")
    @Expose
    private String mbrNo;
    @SerializedName("bbcCont")
    @Expose
    private String bbcCont;
    /**
     * Declared Object although the same key is a String in EvtTripTalkBbCmntList, so here a
     * numeric value becomes a Double. For example, 123 gives "123.0" from toString, and 12345678
     * gives "1.2345678E7".
     */
    @SerializedName("bbMbrNo")
    @Expose
    private Object bbMbrNo;
    @SerializedName("bbMbrMaskId")
    @Expose
    private String bbMbrMaskId;
    /**
     * Counts held as String, here and in cmntCnt below: a JSON 5 arrives as "5", and parsing is
     * left to the caller, where null or blank text makes Integer.parseInt throw.
     */
    @SerializedName("recommCnt")
    @Expose
    private String recommCnt;
    @SerializedName("recommYn")
    @Expose
    private String recommYn;
    @SerializedName("cmntCnt")
    @Expose
    private String cmntCnt;
    /**
     * The comment keys from here down are Object, so each may hold a String, a Double, a Boolean,
     * a map, a list or null depending on the JSON sent, and must be type-checked before a cast.
     */
    @SerializedName("cmntNo")
    @Expose
    private Object cmntNo;
    @SerializedName("cmntMbrNo")
    @Expose
    private Object cmntMbrNo;
    @SerializedName("cmntMbrMaskId")
    @Expose
    private Object cmntMbrMaskId;
    @SerializedName("cmntCont")
    @Expose
    private Object cmntCont;
    @SerializedName("cmntRegDtime")
    @Expose
    private Object cmntRegDtime;
    @SerializedName("bbRegDtime")
    @Expose
    private Object bbRegDtime;
    /**
     * Object fields here follow the same rule: a JSON true becomes Boolean.TRUE while a JSON
     * "true" stays a String, and the two are not equal under equals.
     */
    @SerializedName("onlyImgYn")
    @Expose
    private Object onlyImgYn;
    /**
     * Although it carries a count, this is Object, so a JSON 7 arrives as the Double 7.0 and must
     * be converted, for example with ((Number) value).intValue(), before integer use.
     */
    @SerializedName("bbCnt")
    @Expose
    private Object bbCnt;
    @SerializedName("cntryCd")
    @Expose
    private Object cntryCd;
    @SerializedName("langCd")
    @Expose
    private Object langCd;
    @SerializedName("sysRegrNo")
    @Expose
    private Object sysRegrNo;
    /**
     * Only this system stamp is a String; the three other sys fields are Object, so their text,
     * when sent as a JSON string, still needs a cast.
     */
    @SerializedName("sysRegDtime")
    @Expose
    private String sysRegDtime;
    @SerializedName("sysModrNo")
    @Expose
    private Object sysModrNo;
    @SerializedName("sysModDtime")
    @Expose
    private Object sysModDtime;
    /**
     * The initializer sets null, and Gson leaves it null when the key is absent or JSON null, so
     * callers must null-check before iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("evtTripTalkAppxFileList")
    @Expose
    private List<EvtTripTalkAppxFileList> evtTripTalkAppxFileList = null;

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

    public String getBbcNo() {
        return bbcNo;
    }

    public void setBbcNo(String bbcNo) {
        this.bbcNo = bbcNo;
    }

    public String getHashTagCont() {
        return hashTagCont;
    }

    public void setHashTagCont(String hashTagCont) {
        this.hashTagCont = hashTagCont;
    }

    public String getSharePrmsYn() {
        return sharePrmsYn;
    }

    public void setSharePrmsYn(String sharePrmsYn) {
        this.sharePrmsYn = sharePrmsYn;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this record.
     */
    public List<EvtTripTalkAppxFileList> getEvtTripTalkAppxFileList() {
        return evtTripTalkAppxFileList;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through the
     * getter.
     */
    public void setEvtTripTalkAppxFileList(List<EvtTripTalkAppxFileList> evtTripTalkAppxFileList) {
        this.evtTripTalkAppxFileList = evtTripTalkAppxFileList;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }

    public String getBbcCont() {
        return bbcCont;
    }

    public void setBbcCont(String bbcCont) {
        this.bbcCont = bbcCont;
    }

    public Object getBbMbrNo() {
        return bbMbrNo;
    }

    public void setBbMbrNo(Object bbMbrNo) {
        this.bbMbrNo = bbMbrNo;
    }

    public String getBbMbrMaskId() {
        return bbMbrMaskId;
    }

    public void setBbMbrMaskId(String bbMbrMaskId) {
        this.bbMbrMaskId = bbMbrMaskId;
    }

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

    public String getCmntCnt() {
        return cmntCnt;
    }

    public void setCmntCnt(String cmntCnt) {
        this.cmntCnt = cmntCnt;
    }

    public Object getCmntNo() {
        return cmntNo;
    }

    public void setCmntNo(Object cmntNo) {
        this.cmntNo = cmntNo;
    }

    public Object getCmntMbrNo() {
        return cmntMbrNo;
    }

    public void setCmntMbrNo(Object cmntMbrNo) {
        this.cmntMbrNo = cmntMbrNo;
    }

    public Object getCmntMbrMaskId() {
        return cmntMbrMaskId;
    }

    public void setCmntMbrMaskId(Object cmntMbrMaskId) {
        this.cmntMbrMaskId = cmntMbrMaskId;
    }

    public Object getCmntCont() {
        return cmntCont;
    }

    public void setCmntCont(Object cmntCont) {
        this.cmntCont = cmntCont;
    }

    public Object getCmntRegDtime() {
        return cmntRegDtime;
    }

    public void setCmntRegDtime(Object cmntRegDtime) {
        this.cmntRegDtime = cmntRegDtime;
    }

    public Object getBbRegDtime() {
        return bbRegDtime;
    }

    public void setBbRegDtime(Object bbRegDtime) {
        this.bbRegDtime = bbRegDtime;
    }

    public Object getOnlyImgYn() {
        return onlyImgYn;
    }

    public void setOnlyImgYn(Object onlyImgYn) {
        this.onlyImgYn = onlyImgYn;
    }

    public Object getBbCnt() {
        return bbCnt;
    }

    public void setBbCnt(Object bbCnt) {
        this.bbCnt = bbCnt;
    }

    public Object getCntryCd() {
        return cntryCd;
    }

    public void setCntryCd(Object cntryCd) {
        this.cntryCd = cntryCd;
    }

    public Object getLangCd() {
        return langCd;
    }

    public void setLangCd(Object langCd) {
        this.langCd = langCd;
    }

    public Object getSysRegrNo() {
        return sysRegrNo;
    }

    public void setSysRegrNo(Object sysRegrNo) {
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

}
