package com.renlavel.lottedutyfree.productdetail.data.gwp;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import q7.a_2;
import q7.c_2;

/**
 * Holds one brand GWP event as received. Scalar getters differ: some turn null into "", others
 * pass null through. The condition and target lists start as null and become empty lists on first
 * read, so list getters never return null.
 */
public class BrandGwpEventList {

    @c_2(value = "birthYyyyList")
    @a_2
    private List<EvtCondition> birthYyyyList = null;
    @c_2(value = "dvcList")
    @a_2
    private List<DvcList> dvcList = null;
    @c_2(value = "genderList")
    @a_2
    private List<EvtCondition> genderList = null;
    @c_2(value = "eventSupplyTargetList")
    @a_2
    private List<EventSupplyTargetList> eventSupplyTargetList = null;
    @c_2(value = "eventExclusionTargetList")
    @a_2
    private List<EventSupplyTargetList> eventExclusionTargetList = null;
    @c_2(value = "mbrGrdList")
    @a_2
    private List<EvtCondition> mbrGrdList = null;
    @c_2(value = "wdayList")
    @a_2
    private List<EvtCondition> wdayList = null;

    @c_2(value = "aplyTgtBrndDispYn")
    @a_2
    private String aplyTgtBrndDispYn;
    @c_2(value = "attdCont")
    @a_2
    private String attdCont;
    @c_2(value = "custRcptChocYn")
    @a_2
    private String custRcptChocYn;
    @c_2(value = "evtAplyTgtSctCd")
    @a_2
    private String evtAplyTgtSctCd;
    @c_2(value = "evtEndDtime")
    @a_2
    private String evtEndDtime;
    @c_2(value = "evtNm")
    @a_2
    private String evtNm;
    @c_2(value = "evtNo")
    @a_2
    private String evtNo;
    @c_2(value = "evtPrctnLmtCd")
    @a_2
    private String evtPrctnLmtCd;
    @c_2(value = "evtSctCd")
    @a_2
    private String evtSctCd;
    @c_2(value = "evtStrtDtime")
    @a_2
    private String evtStrtDtime;
    @c_2(value = "evtTgtAplySctCd")
    @a_2
    private String evtTgtAplySctCd;
    @c_2(value = "exclTgtBrndDispYn")
    @a_2
    private String exclTgtBrndDispYn;
    /**
     * Counts are primitives, so an absent value reads as 0 rather than null, and callers cannot
     * tell a missing count from an explicit 0.
     */
    @c_2(value = "fvrQty")
    @a_2
    private int fvrQty;
    @c_2(value = "gwpPrdImage")
    @a_2
    private GwpPrdImage gwpPrdImage;
    @c_2(value = "gwpPrdNm")
    @a_2
    private String gwpPrdNm;
    @c_2(value = "gwpPrdNo")
    @a_2
    private String gwpPrdNo;
    @c_2(value = "gwpPrdSctCd")
    @a_2
    private String gwpPrdSctCd;
    @c_2(value = "minBuyQty")
    @a_2
    private int minBuyQty;
    @c_2(value = "rngEndVal")
    @a_2
    private String rngEndVal;
    /**
     * The range start is a BigDecimal while the range end is kept as a String, so the end must be
     * parsed before the two can be compared.
     */
    @c_2(value = "rngStrtVal")
    @a_2
    private BigDecimal rngStrtVal;
    @c_2(value = "tmEvtEndHm")
    @a_2
    private String tmEvtEndHm;
    @c_2(value = "tmEvtStrtHm")
    @a_2
    private String tmEvtStrtHm;
    @c_2(value = "tmEvtYn")
    @a_2
    private String tmEvtYn;
    @c_2(value = "tostkexhtYn")
    @a_2
    private String tostkexhtYn;

    public List<EvtCondition> getBirthYyyyList() {
        if (birthYyyyList == null) {
            birthYyyyList = new ArrayList<>();
        }
        return birthYyyyList;
    }

    @NonNull
    public List<DvcList> getDvcList() {
        if (dvcList == null) {
            dvcList = new ArrayList<>();
        }
        return dvcList;
    }

    public List<EventSupplyTargetList> getEventExclusionTargetList() {
        if (eventExclusionTargetList == null) {
            eventExclusionTargetList = new ArrayList<>();
        }
        return eventExclusionTargetList;
    }

    public List<EventSupplyTargetList> getEventSupplyTargetList() {
        if (eventSupplyTargetList == null) {
            eventSupplyTargetList = new ArrayList<>();
        }
        return eventSupplyTargetList;
    }

    public List<EvtCondition> getGenderList() {
        if (genderList == null) {
            genderList = new ArrayList<>();
        }
        return genderList;
    }

    public List<EvtCondition> getMbrGrdList() {
        if (mbrGrdList == null) {
            mbrGrdList = new ArrayList<>();
        }
        return mbrGrdList;
    }

    @NonNull
    public List<EvtCondition> getWdayList() {
        if (wdayList == null) {
            wdayList = new ArrayList<>();
        }
        return wdayList;
    }

    /**
     * True only for "Y" in either case; null, "N", "" or any other value gives false. The literal
     * is the receiver, so a null field never throws.
     */
    public boolean isCustRcptChocYn() {
        return "Y".equalsIgnoreCase(custRcptChocYn);
    }

    /**
     * Null becomes "" here, as in the other two display-flag getters, getEvtAplyTgtSctCd,
     * getEvtTgtAplySctCd and getEvtStrtDtime. Plain getters such as getAttdCont, getEvtEndDtime
     * and getEvtNm pass null through.
     */
    public String getAplyTgtBrndDispYn() {
        return aplyTgtBrndDispYn == null ? "" : aplyTgtBrndDispYn;
    }

    public String getAttdCont() {
        return attdCont;
    }

    @NonNull
    public String getEvtAplyTgtSctCd() {
        return evtAplyTgtSctCd == null ? "" : evtAplyTgtSctCd;
    }

    public String getEvtEndDtime() {
        return evtEndDtime;
    }

    public String getEvtNm() {
        return evtNm;
    }

    public String getEvtNo() {
        return evtNo;
    }

    /**
     * An absent code reads as "99". Only null is replaced, so an empty string is returned as is.
     */
    public String getEvtPrctnLmtCd() {
        return evtPrctnLmtCd == null ? "99" : evtPrctnLmtCd;
    }

    public String getEvtSctCd() {
        return evtSctCd;
    }

    public String getEvtStrtDtime() {
        return evtStrtDtime == null ? "" : evtStrtDtime;
    }

    public String getEvtTgtAplySctCd() {
        return evtTgtAplySctCd == null ? "" : evtTgtAplySctCd;
    }

    public String getExclTgtBrndDispYn() {
        return exclTgtBrndDispYn == null ? "" : exclTgtBrndDispYn;
    }

    public int getFvrQty() {
        return fvrQty;
    }

    public GwpPrdImage getGwpPrdImage() {
        return gwpPrdImage;
    }

    public String getGwpPrdNm() {
        return gwpPrdNm;
    }

    public String getGwpPrdNo() {
        return gwpPrdNo;
    }

    public String getGwpPrdSctCd() {
        return gwpPrdSctCd;
    }

    public int getMinBuyQty() {
        return minBuyQty;
    }

    public String getRngEndVal() {
        return rngEndVal;
    }

    public BigDecimal getRngStrtVal() {
        return rngStrtVal;
    }

    public String getTmEvtEndHm() {
        return tmEvtEndHm;
    }

    /**
     * With no start time the end time is used instead, e.g. start null and end "1800" gives
     * "1800". If both are null the result is null.
     */
    public String getTmEvtStrtHm() {
        return tmEvtStrtHm == null ? tmEvtEndHm : tmEvtStrtHm;
    }

    public String getTmEvtYn() {
        return tmEvtYn;
    }

    public String getTostkexhtYn() {
        return tostkexhtYn;
    }

    public void setAplyTgtBrndDispYn(String aplyTgtBrndDispYn) {
        this.aplyTgtBrndDispYn = aplyTgtBrndDispYn;
    }

    public void setAttdCont(String attdCont) {
        this.attdCont = attdCont;
    }

    public void setBirthYyyyList(List<EvtCondition> birthYyyyList) {
        this.birthYyyyList = birthYyyyList;
    }

    public void setDvcList(List<DvcList> dvcList) {
        this.dvcList = dvcList;
    }

    public void setEventExclusionTargetList(List<EventSupplyTargetList> eventExclusionTargetList) {
        this.eventExclusionTargetList = eventExclusionTargetList;
    }

    public void setEventSupplyTargetList(List<EventSupplyTargetList> eventSupplyTargetList) {
        this.eventSupplyTargetList = eventSupplyTargetList;
    }

    public void setEvtAplyTgtSctCd(String evtAplyTgtSctCd) {
        this.evtAplyTgtSctCd = evtAplyTgtSctCd;
    }

    public void setEvtEndDtime(String evtEndDtime) {
        this.evtEndDtime = evtEndDtime;
    }

    public void setEvtNm(String evtNm) {
        this.evtNm = evtNm;
    }

    public void setEvtNo(String evtNo) {
        this.evtNo = evtNo;
    }

    public void setEvtPrctnLmtCd(String evtPrctnLmtCd) {
        this.evtPrctnLmtCd = evtPrctnLmtCd;
    }

    public void setEvtSctCd(String evtSctCd) {
        this.evtSctCd = evtSctCd;
    }

    public void setEvtStrtDtime(String evtStrtDtime) {
        this.evtStrtDtime = evtStrtDtime;
    }

    public void setEvtTgtAplySctCd(String evtTgtAplySctCd) {
        this.evtTgtAplySctCd = evtTgtAplySctCd;
    }

    public void setExclTgtBrndDispYn(String exclTgtBrndDispYn) {
        this.exclTgtBrndDispYn = exclTgtBrndDispYn;
    }

    public void setFvrQty(int fvrQty) {
        this.fvrQty = fvrQty;
    }

    public void setGenderList(List<EvtCondition> genderList) {
        this.genderList = genderList;
    }

    public void setGwpPrdImage(GwpPrdImage gwpPrdImage) {
        this.gwpPrdImage = gwpPrdImage;
    }

    public void setGwpPrdNm(String gwpPrdNm) {
        this.gwpPrdNm = gwpPrdNm;
    }

    public void setGwpPrdNo(String gwpPrdNo) {
        this.gwpPrdNo = gwpPrdNo;
    }

    public void setMbrGrdList(List<EvtCondition> mbrGrdList) {
        this.mbrGrdList = mbrGrdList;
    }

    public void setMinBuyQty(int minBuyQty) {
        this.minBuyQty = minBuyQty;
    }

    public void setRngEndVal(String rngEndVal) {
        this.rngEndVal = rngEndVal;
    }

    public void setRngStrtVal(BigDecimal rngStrtVal) {
        this.rngStrtVal = rngStrtVal;
    }

    public void setTmEvtEndHm(String tmEvtEndHm) {
        this.tmEvtEndHm = tmEvtEndHm;
    }

    public void setTmEvtStrtHm(String tmEvtStrtHm) {
        this.tmEvtStrtHm = tmEvtStrtHm;
    }

    public void setTmEvtYn(String tmEvtYn) {
        this.tmEvtYn = tmEvtYn;
    }

    public void setTostkexhtYn(String tostkexhtYn) {
        this.tostkexhtYn = tostkexhtYn;
    }

    public void setWdayList(List<EvtCondition> wdayList) {
        this.wdayList = wdayList;
    }
}
