/*
 * Receives price data from JSON through Gson, with prcAmt and glblAmt typed as strings and the
 * rest as untyped Object fields.
 */
package com.renlavel.lottedutyfree.common.data.dto.cart.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurFormatResponse {
    @Expose
    @SerializedName("prcAmt")
    public String prcAmt;           //판매가

    /**
     * With Gson's default settings an Object field takes a JSON number as Double, a string as
     * String and an object as a map, so callers must check the type before casting.
     */
    @Expose
    @SerializedName("srpAmt")
    public Object srpAmt;           //판매가

    @Expose
    @SerializedName("glblAmt")
    public String glblAmt;          //글로벌금액

    @Expose
    @SerializedName("glblSrpAmt")
    public Object glblSrpAmt;       //판매가글로벌

    @Expose
    @SerializedName("srpCrcCd")
    public Object srpCrcCd;         //판매가통화코드

    @Expose
    @SerializedName("crcAmt")
    public Object crcAmt;           //통화금액

    @Expose
    @SerializedName("glblCrCCd")
    public Object glblCrCCd;        //글로벌통화코드

    @Expose
    @SerializedName("amtTpCd")
    public Object amtTpCd;          //금액유형코드

    @Expose
    @SerializedName("qty")
    public Object qty;

}
