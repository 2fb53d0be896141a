/*
 * Holds one Trip Talk record as read from a JSON response. Gson fills each private field from the
 * key in its @SerializedName, which here always equals the field name, and callers read the values
 * back through the getters. The same class is the element type of both the evtTripTalkBbList and
 * evtTripTalkNtcList lists in EvtTripTalkList, and the single record in
 * EvtTripTalkInfoRsltResData, so one JSON shape serves all three. No field is derived or checked,
 * and a key missing from the JSON leaves its field null.
 */
package com.renlavel.lottedutyfree.triptalk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Trip Talk 리스트 정보
 */
@SuppressWarnings("unused")
public class EvtTripTalkBbList implements Serializable {
    /**
     * Paging fields are boxed Integer, so a JSON value 3 arrives as Integer 3 and a missing key
     * leaves null. Unboxing that null, as in int i = getPageIndex(), throws NullPointerException.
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
    /**
     * totalCount is kept exactly as sent; nothing here relates it to the list length or to
     * firstIndex and lastIndex.
     */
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
     * Object-typed fields take whatever Gson's default Object handling builds from the JSON value.
     * A string stays a String, a number such as 7 becomes the Double 7.0, a JSON object becomes a
     * map, and null stays null, so check the runtime type before casting.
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
    @SerializedName("bbcNo")
    private String bbcNo;
    @Expose
    @SerializedName("hashTagCont")
    private String hashTagCont;
    @Expose
    @SerializedName("sharePrmsYn")
    private String sharePrmsYn;
    /**
     * Null when the key is absent or JSON null, and an empty list for []. Because the class is
     * Serializable, Java serialization of a record also writes this list and every Object-typed
     * field, and their runtime classes must then be serializable too.
     */
    @Expose
    @SerializedName("evtTripTalkAppxFileList")
    private List<EvtTripTalkAppxFileList> evtTripTalkAppxFileList;
    @Expose
    @SerializedName("mbrNo")
    private String mbrNo;
    @Expose
    @SerializedName("bbcCont")
    private String bbcCont;
    @Expose
    @SerializedName("bbMbrNo")
    private Object bbMbrNo;
    @Expose
    @SerializedName("bbMbrMaskId")
    private String bbMbrMaskId;
    /**
     * recommCnt, cmntCnt and bbCnt are kept as String: Gson reads a JSON number such as 12 into
     * the text "12". Arithmetic therefore needs Integer.parseInt, which throws
     * NumberFormatException for null or non-numeric text.
     */
    @Expose
    @SerializedName("recommCnt")
    private String recommCnt;
    @Expose
    @SerializedName("recommYn")
    private String recommYn;
    @Expose
    @SerializedName("cmntCnt")
    private String cmntCnt;
    /**
     * The cmnt-prefixed fields sit beside the bb-prefixed ones in one flat record; which of them
     * are set depends solely on what each response carries.
     */
    @Expose
    @SerializedName("cmntNo")
    private String cmntNo;
    @Expose
    @SerializedName("cmntMbrNo")
    private String cmntMbrNo;
    @Expose
    @SerializedName("cmntMbrMaskId")
    private String cmntMbrMaskId;
    @Expose
    @SerializedName("cmntCont")
    private String cmntCont;
    @Expose
    @SerializedName("cmntRegDtime")
    private String cmntRegDtime;
    /**
     * Date-time values stay as the raw JSON text with no parsing or format check here, so any
     * ordering or formatting must be done by whoever reads them.
     */
    @Expose
    @SerializedName("bbRegDtime")
    private String bbRegDtime;
    @Expose
    @SerializedName("onlyImgYn")
    private String onlyImgYn;
    @Expose
    @SerializedName("bbCnt")
    private String bbCnt;
    @Expose
    @SerializedName("cntryCd")
    private String cntryCd;
    @Expose
    @SerializedName("langCd")
    private String langCd;
    @Expose
    @SerializedName("sysRegrNo")
    private String sysRegrNo;
    @Expose
    @SerializedName("sysRegDtime")
    private String sysRegDtime;
    @Expose
    @SerializedName("sysModrNo")
    private String sysModrNo;
    @Expose
    @SerializedName("sysModDtime")
    private String sysModDtime;
    @Expose
    @SerializedName("sndPlayPrmsYn")
    private String sndPlayPrmsYn;
    @Expose
    @SerializedName("mbrMaskId")
    private String mbrMaskId;
    @Expose
    @SerializedName("trtNtcNo")
    private String trtNtcNo;
    @Expose
    @SerializedName("baseDtime")
    private String baseDtime;

    /**
     * sysRegDate has no setter and is read only through getSysRegData, so its value comes from
     * deserialization.
     */
    @Expose
    @SerializedName("sysRegDate")
    private String sysRegDate;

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

    public List<EvtTripTalkAppxFileList> getEvtTripTalkAppxFileList() {
        return evtTripTalkAppxFileList;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getEvtTripTalkAppxFileList.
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

    public String getCmntNo() {
        return cmntNo;
    }

    public void setCmntNo(String cmntNo) {
        this.cmntNo = cmntNo;
    }

    public String getCmntMbrNo() {
        return cmntMbrNo;
    }

    public void setCmntMbrNo(String cmntMbrNo) {
        this.cmntMbrNo = cmntMbrNo;
    }

    public String getCmntMbrMaskId() {
        return cmntMbrMaskId;
    }

    public void setCmntMbrMaskId(String cmntMbrMaskId) {
        this.cmntMbrMaskId = cmntMbrMaskId;
    }

    public String getCmntCont() {
        return cmntCont;
    }

    public void setCmntCont(String cmntCont) {
        this.cmntCont = cmntCont;
    }

    public String getCmntRegDtime() {
        return cmntRegDtime;
    }

    public void setCmntRegDtime(String cmntRegDtime) {
        this.cmntRegDtime = cmntRegDtime;
    }

    /**
     * Returns a String field through an Object return type, so callers must cast to String or call
     * toString to use it as text. Several getters below, from getOnlyImgYn to getSysModDtime
     * except getSysRegDtime, do the same over String fields.
     */
    public Object getBbRegDtime() {
        return bbRegDtime;
    }

    public void setBbRegDtime(String bbRegDtime) {
        this.bbRegDtime = bbRegDtime;
    }

    public Object getOnlyImgYn() {
        return onlyImgYn;
    }

    public void setOnlyImgYn(String onlyImgYn) {
        this.onlyImgYn = onlyImgYn;
    }

    public Object getBbCnt() {
        return bbCnt;
    }

    public void setBbCnt(String bbCnt) {
        this.bbCnt = bbCnt;
    }

    public Object getCntryCd() {
        return cntryCd;
    }

    public void setCntryCd(String cntryCd) {
        this.cntryCd = cntryCd;
    }

    public Object getLangCd() {
        return langCd;
    }

    public void setLangCd(String langCd) {
        this.langCd = langCd;
    }

    public Object getSysRegrNo() {
        return this.sysRegrNo;
    }

    /**
     * Reads sysRegDate: the getter name ends in Data while the field and JSON key end in Date, so
     * a search by field name will not find this accessor.
     */
    public String getSysRegData() {
        return this.sysRegDate;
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

    public void setSysModrNo(String sysModrNo) {
        this.sysModrNo = sysModrNo;
    }

    public Object getSysModDtime() {
        return sysModDtime;
    }

    public void setSysModDtime(String sysModDtime) {
        this.sysModDtime = sysModDtime;
    }

    /**
     * baseDtime has a getter but no setter, so only deserialization fills it.
     */
    public String getBaseDtime() {
        return baseDtime;
    }

    public void setSndPlayPrmsYn(String sndPlayPrmsYn) {
        this.sndPlayPrmsYn = sndPlayPrmsYn;
    }

    public String getSndPlayPrmsYn() {
        return sndPlayPrmsYn;
    }

    /**
     * Like baseDtime, mbrMaskId and trtNtcNo have no setters, so their values come only from
     * deserialization.
     */
    public String getMbrMaskId() {
        return mbrMaskId;
    }

    public String getTrtNtcNo() {
        return trtNtcNo;
    }
}
