/*
 * Public-field record with three strings: nintClmDscntNo, instSctCd and instMmCnt. instMmCnt is
 * held as a String, so numeric use needs parsing.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentMonthList {
    @SerializedName("nintClmDscntNo")
    @Expose
    public String nintClmDscntNo;
    @SerializedName("instSctCd")
    @Expose
    public String instSctCd;
    @SerializedName("instMmCnt")
    @Expose
    public String instMmCnt;
}
