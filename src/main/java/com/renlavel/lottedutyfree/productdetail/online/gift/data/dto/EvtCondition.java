/*
 * Serializable, Gson-mapped condition entry used for the birth-year, gender, member-grade and
 * weekday lists of a gift event. It holds a condition code, a value, a maximum and an apply code;
 * the first three getters return "" for null so callers can compare them directly, while
 * getAplySctCd returns the raw value.
 */
package com.renlavel.lottedutyfree.productdetail.online.gift.data.dto;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvtCondition implements Serializable {

    @Expose
    @SerializedName(value = "evtSupCondCd")
    private String evtSupCondCd;
    @Expose
    @SerializedName(value = "evtCondVal")
    private String evtCondVal;
    @Expose
    @SerializedName(value = "aplySctCd")
    private String aplySctCd;
    @Expose
    @SerializedName(value = "evtCondMaxVal")
    private String evtCondMaxVal;

    public String getAplySctCd() {
        return this.aplySctCd;
    }

    /**
     * An absent maximum reads as "", not null, so one isEmpty check covers both absent and empty
     * values.
     */
    public String getEvtCondMaxVal() {
        return this.evtCondMaxVal == null ? "" : this.evtCondMaxVal;
    }

    public @NonNull
    String getEvtCondVal() {
        return this.evtCondVal == null ? "" : this.evtCondVal;
    }

    public @NonNull
    String getEvtSupCondCd() {
        return this.evtSupCondCd == null ? "" : this.evtSupCondCd;
    }

    public void setAplySctCd(String aplySctCd) {
        this.aplySctCd = aplySctCd;
    }

    public void setEvtCondMaxVal(String evtCondMaxVal) {
        this.evtCondMaxVal = evtCondMaxVal;
    }

    public void setEvtCondVal(String evtCondVal) {
        this.evtCondVal = evtCondVal;
    }

    public void setEvtSupCondCd(String evtSupCondCd) {
        this.evtSupCondCd = evtSupCondCd;
    }

}
