/*
 * Holds one row of a trip-talk list as Gson reads it from JSON. Each field is bound to a JSON key
 * by @SerializedName and marked @Expose, so a Gson built to honour that annotation reads and
 * writes it. The row carries post fields, comment fields, attached-file and product lists,
 * location values and paging counters, almost all kept as the raw strings or boxed numbers the
 * JSON held. Getters return the stored value, except getRkgnHashtagCont, which turns it into a
 * display-ready string. Implementing Serializable lets a row go through Java serialization, which
 * also needs the element types of both lists to be serializable.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 이벤트 - 여행톡에 대한 List Row 정보 관련 클래스
 */
public class EvtTripTalkBbList implements Serializable {
    /**
     * No setter exists for this field, so within this class it is only written by reflection, as
     * Gson does on deserialization.
     */
    @SerializedName("baseDtime")
    @Expose
    private String baseDtime;

    /**
     * Kept as a String, so callers must parse it before doing arithmetic; it stays null when the
     * key is absent.
     */
    @SerializedName("recommCnt")
    @Expose
    private String recommCnt; //추천수

    @SerializedName("recommYn")
    @Expose
    private String recommYn; //내가 추천한 게시물인지 아닌지 Y/N

    /**
     * Boxed Integer rather than int, so an absent key leaves null, and unboxing that null into an
     * int throws NullPointerException.
     */
    @SerializedName("recordCountPerPage")
    @Expose
    private Integer recordCountPerPage;

    @SerializedName("recommRnk")
    @Expose
    private String recommRnk;

    @SerializedName("bbCnt")
    @Expose
    private String bbCnt;

    /**
     * Has no initializer, so it is null, not an empty list, when the response lacks this key; Gson
     * builds the list only when the key is present.
     */
    @SerializedName("evtTripTalkPrdList")
    @Expose
    private List<EvtTripTalkPrdList> evtTripTalkPrdList;

    @SerializedName("mbrMaskId")
    @Expose
    private String mbrMaskId; //등록 아이디

    /**
     * Like baseDtime, it has no setter, so only deserialization fills it.
     */
    @SerializedName("apprGvbkCausCont")
    @Expose
    private String apprGvbkCausCont;// 반려사유

    @SerializedName("langCd")
    @Expose
    private String langCd;

    /**
     * Coordinates arrive as strings; nothing here parses or range-checks them, so callers needing
     * numbers must convert them and handle null or malformed text.
     */
    @SerializedName("longitudeVal")
    @Expose
    private String longitudeVal;

    @SerializedName("latitudeVal")
    @Expose
    private String latitudeVal;

    @SerializedName("cityPosNo")
    @Expose
    private String cityPosNo;

    /**
     * The paging counters pageIndex, pageSize, pageUnit, firstIndex, lastIndex and totalCount are
     * all boxed, so each may be null when absent.
     */
    @SerializedName("pageIndex")
    @Expose
    private Integer pageIndex;

    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;

    @SerializedName("hashTagCont")
    @Expose
    private String hashTagCont; //해시태그

    @SerializedName("evtTripTalkAppxFileList")
    @Expose
    private List<EvtTripTalkAppxFileList> evtTripTalkAppxFileList;

    @SerializedName("locationYn")
    @Expose
    private String locationYn;

    @SerializedName("bbRegDtime")
    @Expose
    private String bbRegDtime;

    @SerializedName("mastInflnrNm")
    @Expose
    private String mastInflnrNm;

    @SerializedName("bbcApprStatCd")
    @Expose
    private String bbcApprStatCd;

    @SerializedName("sysRegrNo")
    @Expose
    private String sysRegrNo;

    /**
     * Declared Object, so Gson picks the Java type from the JSON value: a number becomes a Double,
     * a string a String and an object a map, and callers must check the type before casting.
     */
    @SerializedName("bbMbrNo")
    @Expose
    private Object bbMbrNo;

    @SerializedName("cmntMbrNo")
    @Expose
    private String cmntMbrNo;

    @SerializedName("brndYn")
    @Expose
    private String brndYn;

    @SerializedName("cntryPosNo")
    @Expose
    private String cntryPosNo;

    @SerializedName("mbrNo")
    @Expose
    private String mbrNo;

    @SerializedName("cmntCont")
    @Expose
    private String cmntCont;

    @SerializedName("pageUnit")
    @Expose
    private Integer pageUnit;

    @SerializedName("lastIndex")
    @Expose
    private Integer lastIndex;

    @SerializedName("bbcApprStatNm")
    @Expose
    private String bbcApprStatNm;

    @SerializedName("firstIndex")
    @Expose
    private Integer firstIndex;

    @SerializedName("onlyImgYn")
    @Expose
    private String onlyImgYn;

    @SerializedName("trtPlcNmDtl")
    @Expose
    private String trtPlcNmDtl; // 상세 위치

    @SerializedName("searchCondition")
    @Expose
    private String searchCondition;

    @SerializedName("sysModDtime")
    @Expose
    private String sysModDtime;

    @SerializedName("cntryCd")
    @Expose
    private String cntryCd;

    @SerializedName("bbcNo")
    @Expose
    private String bbcNo; // 게시물고유번호

    /**
     * Object-typed like bbMbrNo, so its runtime type also follows whatever JSON value arrives.
     */
    @SerializedName("sessionLoginId")
    @Expose
    private Object sessionLoginId;

    @SerializedName("cmntNo")
    @Expose
    private String cmntNo;

    @SerializedName("sndPlayPrmsYn")
    @Expose
    private String sndPlayPrmsYn;

    @SerializedName("sessionUsrNo")
    @Expose
    private Object sessionUsrNo;

    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    @SerializedName("dclrYn")
    @Expose
    private String dclrYn;

    @SerializedName("cmntNtcDiv")
    @Expose
    private String cmntNtcDiv;

    @SerializedName("bbcCont")
    @Expose
    private String bbcCont; // 게시물 내용

    /**
     * Stored raw; getRkgnHashtagCont changes it on the way out, so reading it through the getter
     * does not give back what was set.
     */
    @SerializedName("rkgnHashtagCont")
    @Expose
    private String rkgnHashtagCont;

    @SerializedName("usrNo")
    @Expose
    private Object usrNo;

    @SerializedName("sharePrmsYn")
    @Expose
    private String sharePrmsYn; // 공유 허용 여부 Y/N

    @SerializedName("searchKeyword")
    @Expose
    private String searchKeyword;

    @SerializedName("sysRegDate")
    @Expose
    private String sysRegDate;

    @SerializedName("prdRegYn")
    @Expose
    private String prdRegYn;

    @SerializedName("bbcDelYn")
    @Expose
    private String bbcDelYn; // 삭제여부 Y/N

    @SerializedName("bbMbrMaskId")
    @Expose
    private String bbMbrMaskId; // 등록자 아이디

    @SerializedName("sysModrNo")
    @Expose
    private String sysModrNo;

    @SerializedName("cmntCnt")
    @Expose
    private String cmntCnt; // 댓글 개수

    @SerializedName("trtNtcNo")
    @Expose
    private String trtNtcNo;

    @SerializedName("trtPlcNm")
    @Expose
    private String trtPlcNm;

    @SerializedName("cmntRegDtime")
    @Expose
    private String cmntRegDtime; // 댓글 등록 시간

    @SerializedName("cmntMbrMaskId")
    @Expose
    private String cmntMbrMaskId; // 댓글 작성자 아이디

    @SerializedName("sysRegDtime")
    @Expose
    private String sysRegDtime;

    public String getApprGvbkCausCont() {
        return apprGvbkCausCont;
    }

    public String getBaseDtime() {
        return baseDtime;
    }

    /**
     * The field is a String, but this getter widens it to Object, so callers must cast or call
     * toString; getBbRegDtime, getCntryCd, getLangCd, getOnlyImgYn, getSysModDtime, getSysModrNo
     * and getSysRegrNo do the same.
     */
    public Object getBbCnt() {
        return bbCnt;
    }

    public String getBbMbrMaskId() {
        return bbMbrMaskId;
    }

    public Object getBbMbrNo() {
        return bbMbrNo;
    }

    public Object getBbRegDtime() {
        return bbRegDtime;
    }

    public String getBbcApprStatCd() {
        return bbcApprStatCd;
    }

    public String getBbcApprStatNm() {
        return bbcApprStatNm;
    }

    public String getBbcCont() {
        return bbcCont;
    }

    public String getBbcDelYn() {
        return bbcDelYn;
    }

    public String getBbcNo() {
        return bbcNo;
    }

    public String getBrndYn() {
        return brndYn;
    }

    public String getCityPosNo() {
        return cityPosNo;
    }

    public String getCmntCnt() {
        return cmntCnt;
    }

    public String getCmntCont() {
        return cmntCont;
    }

    public String getCmntMbrMaskId() {
        return cmntMbrMaskId;
    }

    public String getCmntMbrNo() {
        return cmntMbrNo;
    }

    public String getCmntNo() {
        return cmntNo;
    }

    public String getCmntNtcDiv() {
        return cmntNtcDiv;
    }

    public String getCmntRegDtime() {
        return cmntRegDtime;
    }

    public Object getCntryCd() {
        return cntryCd;
    }

    public String getCntryPosNo() {
        return cntryPosNo;
    }

    public String getDclrYn() {
        return dclrYn;
    }

    public List<EvtTripTalkAppxFileList> getEvtTripTalkAppxFileList() {
        return evtTripTalkAppxFileList;
    }

    public List<EvtTripTalkPrdList> getEvtTripTalkPrdList() {
        return evtTripTalkPrdList;
    }

    public Integer getFirstIndex() {
        return firstIndex;
    }

    public String getHashTagCont() {
        return hashTagCont;
    }

    public Object getLangCd() {
        return langCd;
    }

    public Integer getLastIndex() {
        return lastIndex;
    }

    public String getLatitudeVal() {
        return latitudeVal;
    }

    public String getLocationYn() {
        return locationYn;
    }

    public String getLongitudeVal() {
        return longitudeVal;
    }

    public String getMastInflnrNm() {
        return mastInflnrNm;
    }

    public String getMbrMaskId() {
        return mbrMaskId;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    public Object getOnlyImgYn() {
        return onlyImgYn;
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

    public String getPrdRegYn() {
        return prdRegYn;
    }

    public String getRecommCnt() {
        return recommCnt;
    }

    public String getRecommRnk() {
        return recommRnk;
    }

    public String getRecommYn() {
        return recommYn;
    }

    public Integer getRecordCountPerPage() {
        return recordCountPerPage;
    }

    /**
     * Never returns null: null gives "", and any other value gets one trailing space, so "#a #b"
     * comes back as "#a #b ", and text appended right after it is separated by that space.
     */
    public String getRkgnHashtagCont() {
        if (rkgnHashtagCont == null) {
            return "";
        } else {
            return rkgnHashtagCont + " ";
        }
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

    public String getSharePrmsYn() {
        return sharePrmsYn;
    }

    public String getSndPlayPrmsYn() {
        return sndPlayPrmsYn;
    }

    public Object getSysModDtime() {
        return sysModDtime;
    }

    public Object getSysModrNo() {
        return sysModrNo;
    }

    /**
     * Reads the sysRegDate field, which is distinct from sysRegDtime returned by getSysRegDtime.
     */
    public String getSysRegData() {
        return sysRegDate;
    }

    public String getSysRegDtime() {
        return sysRegDtime;
    }

    public Object getSysRegrNo() {
        return sysRegrNo;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public String getTrtNtcNo() {
        return trtNtcNo;
    }

    public String getTrtPlcNm() {
        return trtPlcNm;
    }

    public String getTrtPlcNmDtl() {
        return trtPlcNmDtl;
    }

    public Object getUsrNo() {
        return usrNo;
    }

    //setter
    public void setBbCnt(String bbCnt) {
        this.bbCnt = bbCnt;
    }

    public void setBbMbrMaskId(String bbMbrMaskId) {
        this.bbMbrMaskId = bbMbrMaskId;
    }

    /**
     * Takes Object, matching the field, so any value type can be stored and later read back by
     * getBbMbrNo.
     */
    public void setBbMbrNo(Object bbMbrNo) {
        this.bbMbrNo = bbMbrNo;
    }

    public void setBbRegDtime(String bbRegDtime) {
        this.bbRegDtime = bbRegDtime;
    }

    public void setBbcCont(String bbcCont) {
        this.bbcCont = bbcCont;
    }

    public void setBbcDelYn(String bbcDelYn) {
        this.bbcDelYn = bbcDelYn;
    }

    public void setBbcNo(String bbcNo) {
        this.bbcNo = bbcNo;
    }

    public void setBrndYn(String brndYn) {
        this.brndYn = brndYn;
    }

    public void setCityPosNo(String cityPosNo) {
        this.cityPosNo = cityPosNo;
    }

    public void setCmntCnt(String cmntCnt) {
        this.cmntCnt = cmntCnt;
    }

    public void setCmntCont(String cmntCont) {
        this.cmntCont = cmntCont;
    }

    public void setCmntMbrMaskId(String cmntMbrMaskId) {
        this.cmntMbrMaskId = cmntMbrMaskId;
    }

    public void setCmntMbrNo(String cmntMbrNo) {
        this.cmntMbrNo = cmntMbrNo;
    }

    public void setCmntNo(String cmntNo) {
        this.cmntNo = cmntNo;
    }

    public void setCmntNtcDiv(String cmntNtcDiv) {
        this.cmntNtcDiv = cmntNtcDiv;
    }

    public void setCmntRegDtime(String cmntRegDtime) {
        this.cmntRegDtime = cmntRegDtime;
    }

    public void setCntryCd(String cntryCd) {
        this.cntryCd = cntryCd;
    }

    public void setCntryPosNo(String cntryPosNo) {
        this.cntryPosNo = cntryPosNo;
    }

    public void setDclrYn(String dclrYn) {
        this.dclrYn = dclrYn;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through this row.
     */
    public void setEvtTripTalkAppxFileList(List<EvtTripTalkAppxFileList> evtTripTalkAppxFileList) {
        this.evtTripTalkAppxFileList = evtTripTalkAppxFileList;
    }

    public void setEvtTripTalkPrdList(List<EvtTripTalkPrdList> evtTripTalkPrdList) {
        this.evtTripTalkPrdList = evtTripTalkPrdList;
    }

    public void setFirstIndex(Integer firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setHashTagCont(String hashTagCont) {
        this.hashTagCont = hashTagCont;
    }

    public void setLangCd(String langCd) {
        this.langCd = langCd;
    }

    public void setLastIndex(Integer lastIndex) {
        this.lastIndex = lastIndex;
    }

    public void setLocationYn(String locationYn) {
        this.locationYn = locationYn;
    }

    public void setMastInflnrNm(String mastInflnrNm) {
        this.mastInflnrNm = mastInflnrNm;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }

    public void setOnlyImgYn(String onlyImgYn) {
        this.onlyImgYn = onlyImgYn;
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

    public void setPrdRegYn(String prdRegYn) {
        this.prdRegYn = prdRegYn;
    }

    public void setRecommCnt(String recommCnt) {
        this.recommCnt = recommCnt;
    }

    public void setRecommRnk(String recommRnk) {
        this.recommRnk = recommRnk;
    }

    public void setRecommYn(String recommYn) {
        this.recommYn = recommYn;
    }

    public void setRecordCountPerPage(Integer recordCountPerPage) {
        this.recordCountPerPage = recordCountPerPage;
    }

    /**
     * Stores the value unchanged; a following getRkgnHashtagCont call adds the trailing space, so
     * setting "x" reads back as "x ".
     */
    public void setRkgnHashtagCont(String rkgnHashtagCont) {
        this.rkgnHashtagCont = rkgnHashtagCont;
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

    public void setSharePrmsYn(String sharePrmsYn) {
        this.sharePrmsYn = sharePrmsYn;
    }

    /**
     * The parameter is named sndPlayPrms but writes the sndPlayPrmsYn field.
     */
    public void setSndPlayPrmsYn(String sndPlayPrms) {
        this.sndPlayPrmsYn = sndPlayPrms;
    }

    public void setSysModDtime(String sysModDtime) {
        this.sysModDtime = sysModDtime;
    }

    public void setSysModrNo(String sysModrNo) {
        this.sysModrNo = sysModrNo;
    }

    public void setSysRegDtime(String sysRegDtime) {
        this.sysRegDtime = sysRegDtime;
    }

    public void setSysRegrNo(String sysRegrNo) {
        this.sysRegrNo = sysRegrNo;
    }

    /**
     * Accepts null, which getTotalCount then returns as is.
     */
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTrtPlcNm(String trtPlcNm) {
        this.trtPlcNm = trtPlcNm;
    }

    public void setTrtPlcNmDtl(String trtPlcNmDtl) {
        this.trtPlcNmDtl = trtPlcNmDtl;
    }

    public void setUsrNo(Object usrNo) {
        this.usrNo = usrNo;
    }
}
