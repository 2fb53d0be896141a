/*
 * Public-field record keyed by nintClmDscntNo and instSctCd. It holds a display name and a nested
 * list of InstallmentMonthList entries.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallmentSection {

    @SerializedName("nintClmDscntNo")
    @Expose
    public String nintClmDscntNo;
    @SerializedName("instSctCd")
    @Expose
    public String instSctCd;
    /**
     * Held as a String, not a number, so any amount comparison needs parsing first.
     */
    @SerializedName("minBuyAmt")
    @Expose
    public String minBuyAmt;
    @SerializedName("instSctCdNm")
    @Expose
    public String instSctCdNm;
    /**
     * Stays null when the key is absent. No accessor replaces it with an empty list.
     */
    @SerializedName("installmentMonthList")
    @Expose
    public List<InstallmentMonthList> installmentMonthList = null;
}
