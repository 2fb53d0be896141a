/*
 * Serializable, Gson-mapped target entry with a number, name, option name and brand name, used for
 * both the supply and the exclusion target lists of a gift event. The three name getters return ""
 * for null, so they can be displayed or joined directly, while getEvtTgtNo returns the stored
 * value.
 */
package com.renlavel.lottedutyfree.productdetail.online.gift.data.dto;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventSupplyTargetList implements Serializable  {

    /* 이벤트대상번호 */
    @Expose
    @SerializedName(value = "evtTgtNo")
    private String evtTgtNo;
    /* 이벤트대상명 */
    @Expose
    @SerializedName(value = "evtTgtNm")
    private String evtTgtNm;
    /* 옵션명 */
    @Expose
    @SerializedName(value = "optNm")
    private String optNm;
    /* 이벤트브랜드명 */
    @Expose
    @SerializedName(value = "brndNm")
    private String brndNm;

    public @NonNull String getBrndNm() {
        return this.brndNm == null ? "" : this.brndNm;
    }

    public String getEvtTgtNm() {
        return this.evtTgtNm == null ? "" : this.evtTgtNm;
    }

    /**
     * Not defaulted, so a missing number stays null.
     */
    public String getEvtTgtNo() {
        return this.evtTgtNo;
    }

    public String getOptNm() {
        return this.optNm == null ? "" : this.optNm;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public void setEvtTgtNm(String evtTgtNm) {
        this.evtTgtNm = evtTgtNm;
    }

    public void setEvtTgtNo(String evtTgtNo) {
        this.evtTgtNo = evtTgtNo;
    }

    public void setOptNm(String optNm) {
        this.optNm = optNm;
    }

}
