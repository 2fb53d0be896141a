/*
 * Gson model of a formatted price reply. Only glblAmt and prcAmt are typed as strings.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurFormatResponse {
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds; a number becomes a
     * Double, text a String and an object a map.
     */
    @Expose
    @SerializedName("amtTpCd")
    public Object amtTpCd;

    @Expose
    @SerializedName("srpAmt")
    public Object srpAmt;

    @Expose
    @SerializedName("crcAmt")
    public Object crcAmt;

    @Expose
    @SerializedName("glblAmt")
    public String glblAmt;

    @Expose
    @SerializedName("glblSrpAmt")
    public Object glblSrpAmt;

    @Expose
    @SerializedName("prcAmt")
    public String prcAmt;

    @Expose
    @SerializedName("qty")
    public Object qty;

    @Expose
    @SerializedName("srpCrcCd")
    public Object srpCrcCd;

    @Expose
    @SerializedName("glblCrCCd")
    public Object glblCrCCd;
}
