/*
 * Public-field record of one package product entry: prdNo, prdOptNo, a rwhsgNtcYn string and a
 * nested PrdChocOpt, which is null when its key is missing.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PkgPrdInfo {
    @SerializedName("prdNo")
    @Expose
    public String prdNo;
    @SerializedName("prdOptNo")
    @Expose
    public String prdOptNo;
    @SerializedName("rwhsgNtcYn")
    @Expose
    public String rwhsgNtcYn;
    @SerializedName("prdChocOpt")
    @Expose
    public PrdChocOpt prdChocOpt;
}
