/*
 * Gson-mapped package product entry: a restock-notice flag string, a nested PrdChocOpt, and
 * product and option numbers, each read from its @SerializedName key.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PkgPrdInfo {

    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @Expose
    @SerializedName("prdChocOpt")
    public PrdChocOpt prdChocOpt;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;
}
