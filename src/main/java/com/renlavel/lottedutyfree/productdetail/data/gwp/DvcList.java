/*
 * Holds one entry of the list that BrandGwpEventList.getDvcList returns, filled by Gson from the
 * three keys named in its annotations.
 */
package com.renlavel.lottedutyfree.productdetail.data.gwp;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DvcList {
    @SerializedName(value = "aplySctCd")
    @Expose
    private String aplySctCd;
    @SerializedName(value = "evtCondVal")
    @Expose
    private String evtCondVal;
    @SerializedName(value = "evtSupCondCd")
    @Expose
    private String evtSupCondCd;

    public String getAplySctCd() {
        return aplySctCd;
    }

    /**
     * Only evtCondVal gets a "" default for null; getAplySctCd and getEvtSupCondCd can return
     * null.
     */
    @NonNull
    public String getEvtCondVal() {
        return evtCondVal == null ? "" : evtCondVal;
    }

    public String getEvtSupCondCd() {
        return evtSupCondCd;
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
