/*
 * Holds one target entry, the element type of both the supply and the exclusion lists of
 * BrandGwpEventList, as Gson reads it from JSON.
 */
package com.renlavel.lottedutyfree.productdetail.data.gwp;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventSupplyTargetList {
    @SerializedName(value = "brndNm")
    @Expose
    private String brndNm;
    @SerializedName(value = "evtTgtNm")
    @Expose
    private String evtTgtNm;
    @SerializedName(value = "evtTgtNo")
    @Expose
    private String evtTgtNo;
    @SerializedName(value = "optNm")
    @Expose
    private String optNm;

    /**
     * The three name getters return "" for null, so their results can be shown or concatenated
     * directly.
     */
    @NonNull
    public String getBrndNm() {
        return brndNm == null ? "" : brndNm;
    }

    public String getEvtTgtNm() {
        return evtTgtNm == null ? "" : evtTgtNm;
    }

    /**
     * The only getter here without a default, so it returns null when evtTgtNo is absent.
     */
    public String getEvtTgtNo() {
        return evtTgtNo;
    }

    public String getOptNm() {
        return optNm == null ? "" : optNm;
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
