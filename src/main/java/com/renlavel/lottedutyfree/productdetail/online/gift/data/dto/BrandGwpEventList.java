/*
 * Gson-mapped description of one gift event: its name, number, dates, gift product and image,
 * quantities, a range, time-window values, Y/N flags and several lists of conditions and target
 * products. List getters create and store an empty list when the field is null, and several string
 * getters turn null into "" or another fallback, so callers can iterate and compare without null
 * checks; the remaining plain getters can still return null. The class, and the element and image
 * types it holds, implement Serializable. Setters store values as given, null included.
 */
package com.renlavel.lottedutyfree.productdetail.online.gift.data.dto;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandGwpEventList implements Serializable {

    /* 이벤트명 */
    @Expose
    @SerializedName(value = "evtNm")
    private String evtNm;
    /* 이벤트사은품 속성내용 */
    @Expose
    @SerializedName(value = "attdCont")
    private String attdCont;
    /* 이벤트 번호 */
    @Expose
    @SerializedName(value = "evtNo")
    private String evtNo;
    /* 이벤트종류코드 */
    @Expose
    @SerializedName(value = "evtSctCd")
    private String evtSctCd;
    /* 사은품 수량 */
    @Expose
    @SerializedName(value = "fvrQty")
    private int fvrQty;
    /* 최소상품구매수량 */
    @Expose
    @SerializedName(value = "minBuyQty")
    private int minBuyQty;
    /**
     * Read through getEvtPrctnLmtCd, which substitutes "99" when this is null.
     */
    @Expose
    @SerializedName(value = "evtPrctnLmtCd")
    private String evtPrctnLmtCd;
    /* 이벤트시작일시 */
    @Expose
    @SerializedName(value = "evtStrtDtime")
    private String evtStrtDtime;
    /* 이벤트종료일시 */
    @Expose
    @SerializedName(value = "evtEndDtime")
    private String evtEndDtime;
    /* 사은품상품번호 */
    @Expose
    @SerializedName(value = "gwpPrdNo")
    private String gwpPrdNo;
    /* 사은품상품명 */
    @Expose
    @SerializedName(value = "gwpPrdNm")
    private String gwpPrdNm;
    /* 범위시작값 */
    @Expose
    @SerializedName(value = "rngStrtVal")
    private BigDecimal rngStrtVal;
    /* 범위종료값 */
    @Expose
    @SerializedName(value = "rngEndVal")
    private String rngEndVal;
    /* 이벤트적용대상구분코드 */
    @Expose
    @SerializedName(value = "evtAplyTgtSctCd")
    private String evtAplyTgtSctCd;

    /* 이벤트타겟적용구분코드 */
    @Expose
    @SerializedName(value = "evtTgtAplySctCd")
    private String evtTgtAplySctCd;

    @Expose
    @SerializedName(value = "gwpPrdSctCd")
    private String gwpPrdSctCd;
    @Expose
    @SerializedName(value = "aplyTgtBrndDispYn")
    private String aplyTgtBrndDispYn;
    @Expose
    @SerializedName(value = "exclTgtBrndDispYn")
    private String exclTgtBrndDispYn;
    /**
     * When this is null, getTmEvtStrtHm returns tmEvtEndHm instead.
     */
    @Expose
    @SerializedName(value = "tmEvtStrtHm")
    private String tmEvtStrtHm;
    /**
     * Exposed only as a boolean through isCustRcptChocYn, and it has no setter.
     */
    @Expose
    @SerializedName(value = "custRcptChocYn")
    private String custRcptChocYn;
    @Expose
    @SerializedName(value = "tostkexhtYn")
    private String tostkexhtYn;
    @Expose
    @SerializedName(value = "tmEvtEndHm")
    private String tmEvtEndHm;
    @Expose
    @SerializedName(value = "tmEvtYn")
    private String tmEvtYn;
    @Expose
    @SerializedName(value = "gwpPrdImage")
    private GwpPrdImage gwpPrdImage;
    /**
     * The list fields start null and stay null until parsed or set; each list getter below swaps
     * null for an empty list that it stores.
     */
    @Expose
    @SerializedName(value = "birthYyyyList")
    private List<EvtCondition> birthYyyyList = null;
    @Expose
    @SerializedName(value = "eventSupplyTargetList")
    private List<EventSupplyTargetList> eventSupplyTargetList = null;
    /**
     * Its elements carry the same three condition strings as EvtCondition, without the maximum
     * value.
     */
    @Expose
    @SerializedName(value = "dvcList")
    private List<DvcList> dvcList = null;
    @Expose
    @SerializedName(value = "genderList")
    private List<EvtCondition> genderList = null;
    /**
     * Uses the same element type as eventSupplyTargetList, so both target lists can go through the
     * same handling.
     */
    @Expose
    @SerializedName(value = "eventExclusionTargetList")
    private List<EventSupplyTargetList> eventExclusionTargetList = null;
    @Expose
    @SerializedName(value = "mbrGrdList")
    private List<EvtCondition> mbrGrdList = null;
    @Expose
    @SerializedName(value = "wdayList")
    private List<EvtCondition> wdayList = null;

    /**
     * Creates the list on first read when absent and keeps it in the field, so later calls return
     * the same instance, and items a caller adds stay in this object.
     */
    public List<EvtCondition> getBirthYyyyList() {
        if (birthYyyyList == null) {
            birthYyyyList = new ArrayList<>();
        }
        return birthYyyyList;
    }

    public @NonNull
    List<DvcList> getDvcList() {
        if( dvcList == null ) dvcList = new ArrayList<>();
        return dvcList;
    }

    /**
     * Like the other list getters, this never returns null, even when the JSON omitted the key.
     */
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

    public @NonNull
    List<EvtCondition> getWdayList() {
        if (wdayList == null) {
            wdayList = new ArrayList<>();
        }
        return wdayList;
    }

    /**
     * True only for "Y" in either case; null or any other value gives false, because the call is
     * made on the literal rather than on the field.
     */
    public boolean isCustRcptChocYn() { return "Y".equalsIgnoreCase(custRcptChocYn); }

    /**
     * Null becomes "", so the result can be compared with equals directly.
     */
    public String getAplyTgtBrndDispYn() {
        return this.aplyTgtBrndDispYn == null ? "" : this.aplyTgtBrndDispYn;
    }

    public String getAttdCont() {
        return this.attdCont;
    }

    public @NonNull
    String getEvtAplyTgtSctCd() { return this.evtAplyTgtSctCd == null ? "" : this.evtAplyTgtSctCd; }

    public String getEvtEndDtime() {
        return this.evtEndDtime;
    }

    public String getEvtNm() {
        return this.evtNm;
    }

    public String getEvtNo() {
        return this.evtNo;
    }

    /**
     * Gives the literal "99" when the field is null, not "" as the other defaulting getters do, so
     * callers see "99" for a missing code.
     */
    public String getEvtPrctnLmtCd() { return this.evtPrctnLmtCd == null ? "99" : this.evtPrctnLmtCd; }

    public String getEvtSctCd() {
        return this.evtSctCd;
    }

    /**
     * Unlike getEvtEndDtime, which returns null as stored, this turns null into "".
     */
    public String getEvtStrtDtime() {
        return this.evtStrtDtime == null ? "" : this.evtStrtDtime;
    }

    public String getEvtTgtAplySctCd() {
        return this.evtTgtAplySctCd == null ? "" : this.evtTgtAplySctCd;
    }

    public String getExclTgtBrndDispYn() {
        return this.exclTgtBrndDispYn == null ? "" : this.exclTgtBrndDispYn;
    }

    /**
     * An absent fvrQty key leaves the primitive at 0, so 0 can mean either missing or zero.
     */
    public int getFvrQty() {
        return this.fvrQty;
    }

    public GwpPrdImage getGwpPrdImage() {
        return this.gwpPrdImage;
    }

    public String getGwpPrdNm() {
        return this.gwpPrdNm;
    }

    public String getGwpPrdNo() {
        return this.gwpPrdNo;
    }

    public String getGwpPrdSctCd() {
        return this.gwpPrdSctCd;
    }

    public int getMinBuyQty() {
        return this.minBuyQty;
    }

    /**
     * The range end is a String while the start from getRngStrtVal is a BigDecimal, so comparing
     * the two needs a conversion by the caller.
     */
    public String getRngEndVal() {
        return this.rngEndVal;
    }

    public BigDecimal getRngStrtVal() {
        return this.rngStrtVal;
    }

    public String getTmEvtEndHm() {
        return this.tmEvtEndHm;
    }

    /**
     * Falls back to tmEvtEndHm when the start is null, so both ends then read the same; if both
     * are null the result is null.
     */
    public String getTmEvtStrtHm() { return this.tmEvtStrtHm == null ? this.tmEvtEndHm : this.tmEvtStrtHm; }

    public String getTmEvtYn() {
        return this.tmEvtYn;
    }

    public String getTostkexhtYn() {
        return this.tostkexhtYn;
    }

    public void setAplyTgtBrndDispYn(String aplyTgtBrndDispYn) {
        this.aplyTgtBrndDispYn = aplyTgtBrndDispYn;
    }

    public void setAttdCont(String attdCont) {
        this.attdCont = attdCont;
    }

    /**
     * Like every list setter here, this stores the reference as given; passing null makes the next
     * getter call create a new empty list.
     */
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

    public void setGwpPrdNm(String gwpPrdNm) { this.gwpPrdNm = gwpPrdNm;    }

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

    /**
     * A non-null value set here takes precedence over the tmEvtEndHm fallback in getTmEvtStrtHm.
     */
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
