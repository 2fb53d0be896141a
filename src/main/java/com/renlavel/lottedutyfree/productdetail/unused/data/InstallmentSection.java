/*
 * Gson-mapped section of four strings and a nested list of InstallmentMonthList entries, all
 * filled from the keys named in @SerializedName.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentSection {
    @Expose
    @SerializedName("instSctCd")
    public String instSctCd;

    @Expose
    @SerializedName("instSctCdNm")
    public String instSctCdNm;

    @Expose
    @SerializedName("minBuyAmt")
    public String minBuyAmt;

    @Expose
    @SerializedName("nintClmDscntNo")
    public String nintClmDscntNo;

    /**
     * Null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("installmentMonthList")
    public List<InstallmentMonthList> installmentMonthList = null;
}
