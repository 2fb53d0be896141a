/*
 * Two Gson-mapped strings, prdNo and prdTpSctCd, carried by ReviewHeaderResponse as prdasQryCond.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdasQryCond {
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;
}
