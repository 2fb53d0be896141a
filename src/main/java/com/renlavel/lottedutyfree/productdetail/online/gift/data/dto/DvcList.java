/*
 * Serializable, Gson-mapped condition entry of three strings, used as the element type of a gift
 * event's dvcList. Only getEvtCondVal guards against null, returning "", so it keeps its @NonNull
 * mark; the other two getters return whatever was parsed or set, null included.
 */
package com.renlavel.lottedutyfree.productdetail.online.gift.data.dto;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DvcList implements Serializable {

    @Expose
    @SerializedName(value = "evtSupCondCd")
    private String evtSupCondCd;
    @Expose
    @SerializedName(value = "evtCondVal")
    private String evtCondVal;
    @Expose
    @SerializedName(value = "aplySctCd")
    private String aplySctCd;

    public String getAplySctCd() {
        return this.aplySctCd;
    }

    public @NonNull
    String getEvtCondVal() {
        return this.evtCondVal == null ? "" : this.evtCondVal;
    }

    public String getEvtSupCondCd() {
        return this.evtSupCondCd;
    }

    public void setAplySctCd(String aplySctCd) {
        this.aplySctCd = aplySctCd;
    }

    public void setEvtCondVal(String evtCondVal) {
        this.evtCondVal = evtCondVal;
    }

    public void setEvtSupCondCd(String evtSupCondCd) {
        this.evtSupCondCd = evtSupCondCd;
    }

}
