/*
 * Holds one event record that Gson fills from JSON, binding each field to the key in its
 * @SerializedName, with @Expose so the fields are still read and written when Gson is set to
 * require that mark. Seven condition and target lists stay null until the JSON supplies them.
 * Their getters swap null for a new empty ArrayList and store it back in the field, so callers can
 * iterate without null checks. Several String getters return a default for null without storing
 * it, so the raw field stays null. Setters write fields directly and may put null back.
 */
package com.renlavel.lottedutyfree.productdetail.data.gwp;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandGwpEventList {

    /**
     * Left null when the key is absent or null in the JSON, so read it through getBirthYyyyList
     * rather than the field; the same holds for the other six list fields.
     */
    @SerializedName(value = "birthYyyyList")
    @Expose
    private List<EvtCondition> birthYyyyList = null;
    @SerializedName(value = "dvcList")
    @Expose
    private List<DvcList> dvcList = null;
    @SerializedName(value = "genderList")
    @Expose
    private List<EvtCondition> genderList = null;
    /**
     * Supply and exclusion targets share the EventSupplyTargetList element type, so both lists
     * hold entries of the same shape.
     */
    @SerializedName(value = "eventSupplyTargetList")
    @Expose
    private List<EventSupplyTargetList> eventSupplyTargetList = null;
    @SerializedName(value = "eventExclusionTargetList")
    @Expose
    private List<EventSupplyTargetList> eventExclusionTargetList = null;
    @SerializedName(value = "mbrGrdList")
    @Expose
    private List<EvtCondition> mbrGrdList = null;
    @SerializedName(value = "wdayList")
    @Expose
    private List<EvtCondition> wdayList = null;

    /**
     * Absent keys leave these String fields null; only some of the getters below replace null with
     * a default.
     */
    @SerializedName(value = "aplyTgtBrndDispYn")
    @Expose
    private String aplyTgtBrndDispYn;
    @SerializedName(value = "attdCont")
    @Expose
    private String attdCont;
    @SerializedName(value = "custRcptChocYn")
    @Expose
    private String custRcptChocYn;
    @SerializedName(value = "evtAplyTgtSctCd")
    @Expose
    private String evtAplyTgtSctCd;
    @SerializedName(value = "evtEndDtime")
    @Expose
    private String evtEndDtime;
    @SerializedName(value = "evtNm")
    @Expose
    private String evtNm;
    @SerializedName(value = "evtNo")
    @Expose
    private String evtNo;
    @SerializedName(value = "evtPrctnLmtCd")
    @Expose
    private String evtPrctnLmtCd;
    @SerializedName(value = "evtSctCd")
    @Expose
    private String evtSctCd;
    @SerializedName(value = "evtStrtDtime")
    @Expose
    private String evtStrtDtime;
    @SerializedName(value = "evtTgtAplySctCd")
    @Expose
    private String evtTgtAplySctCd;
    @SerializedName(value = "exclTgtBrndDispYn")
    @Expose
    private String exclTgtBrndDispYn;
    /**
     * A primitive int, so a missing key leaves 0 rather than null; minBuyQty behaves the same way.
     */
    @SerializedName(value = "fvrQty")
    @Expose
    private int fvrQty;
    @SerializedName(value = "gwpPrdImage")
    @Expose
    private GwpPrdImage gwpPrdImage;
    @SerializedName(value = "gwpPrdNm")
    @Expose
    private String gwpPrdNm;
    @SerializedName(value = "gwpPrdNo")
    @Expose
    private String gwpPrdNo;
    @SerializedName(value = "gwpPrdSctCd")
    @Expose
    private String gwpPrdSctCd;
    @SerializedName(value = "minBuyQty")
    @Expose
    private int minBuyQty;
    @SerializedName(value = "rngEndVal")
    @Expose
    private String rngEndVal;
    /**
     * Unlike rngEndVal, which stays a String, this is read as BigDecimal. Gson therefore accepts a
     * JSON number or a numeric string here and fails the whole parse on text that is not a number.
     */
    @SerializedName(value = "rngStrtVal")
    @Expose
    private BigDecimal rngStrtVal;
    @SerializedName(value = "tmEvtEndHm")
    @Expose
    private String tmEvtEndHm;
    @SerializedName(value = "tmEvtStrtHm")
    @Expose
    private String tmEvtStrtHm;
    @SerializedName(value = "tmEvtYn")
    @Expose
    private String tmEvtYn;
    @SerializedName(value = "tostkexhtYn")
    @Expose
    private String tostkexhtYn;

    /**
     * Replaces a null list with an empty ArrayList and keeps it in the field. Repeated calls then
     * return the same instance, and items a caller adds stay on this object. The other list
     * getters below follow the same pattern.
     */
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
     * Case-insensitive match on "Y": "y" gives true, while null, "N" or any other text gives
     * false, since equalsIgnoreCase returns false for a null argument.
     */
    public boolean isCustRcptChocYn() {
        return "Y".equalsIgnoreCase(custRcptChocYn);
    }

    /**
     * Returns "" for null without storing it, so the field itself stays null. getEvtAplyTgtSctCd,
     * getEvtStrtDtime, getEvtTgtAplySctCd and getExclTgtBrndDispYn use the same pattern.
     */
    public String getAplyTgtBrndDispYn() {
        return aplyTgtBrndDispYn == null ? "" : aplyTgtBrndDispYn;
    }

    /**
     * Unlike the defaulting getters, this one and getEvtEndDtime, getEvtNm, getEvtNo and
     * getEvtSctCd return the raw field, which can be null.
     */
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
     * Falls back to the fixed code "99" rather than "" when the field is null, so a caller
     * comparing codes sees "99" for an absent value.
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

    /**
     * Returns null when the JSON has no gwpPrdImage, so check it before reading its file names.
     */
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
     * When the start value is null, the end value is returned in its place, so start and end read
     * equal; if both are null the result is null.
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

    /**
     * Setters assign directly with no null handling, so passing null brings back the state that
     * the defaulting getters cover.
     */
    public void setAplyTgtBrndDispYn(String aplyTgtBrndDispYn) {
        this.aplyTgtBrndDispYn = aplyTgtBrndDispYn;
    }

    public void setAttdCont(String attdCont) {
        this.attdCont = attdCont;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through getBirthYyyyList; the other list setters work likewise.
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
