/*
 * Holds a product number, an option number, the rwhsgNtcYn flag and a nested PrdChocOpt, each
 * mapped from the same-named JSON key. Absent keys leave null.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PkgPrdInfo {

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdChocOpt")
    public PrdChocOpt prdChocOpt;

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo;

    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;
}
