/*
 * Gson-mapped entry of three public strings, each null when its JSON key is absent; instMmCnt
 * stays text, not a number.
 */
package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentMonthList {

    @Expose
    @SerializedName("instMmCnt")
    public String instMmCnt;

    @Expose
    @SerializedName("instSctCd")
    public String instSctCd;

    @Expose
    @SerializedName("nintClmDscntNo")
    public String nintClmDscntNo;

}
