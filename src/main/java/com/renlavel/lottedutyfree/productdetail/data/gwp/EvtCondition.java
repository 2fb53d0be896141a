/*
 * Holds one condition entry in the birthYyyyList, genderList, mbrGrdList and wdayList of
 * BrandGwpEventList. It has the fields of DvcList plus evtCondMaxVal.
 */
package com.renlavel.lottedutyfree.productdetail.data.gwp;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvtCondition {
    @SerializedName(value = "aplySctCd")
    @Expose
    private String aplySctCd;
    @SerializedName(value = "evtCondMaxVal")
    @Expose
    private String evtCondMaxVal;
    @SerializedName(value = "evtCondVal")
    @Expose
    private String evtCondVal;
    @SerializedName(value = "evtSupCondCd")
    @Expose
    private String evtSupCondCd;

    /**
     * The only getter here that can return null; the other three turn null into "".
     */
    public String getAplySctCd() {
        return aplySctCd;
    }

    public String getEvtCondMaxVal() {
        return evtCondMaxVal == null ? "" : evtCondMaxVal;
    }

    @NonNull
    public String getEvtCondVal() {
        return evtCondVal == null ? "" : evtCondVal;
    }

    @NonNull
    public String getEvtSupCondCd() {
        return evtSupCondCd == null ? "" : evtSupCondCd;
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
