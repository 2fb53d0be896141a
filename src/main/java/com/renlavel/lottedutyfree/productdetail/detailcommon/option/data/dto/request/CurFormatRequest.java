/*
 * Holds two amount and currency-code pairs as Gson-exposed fields sent under the same JSON keys;
 * the boxed Double lets either amount be null.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurFormatRequest {
    @Expose
    @SerializedName("crcAmt")
    public Double crcAmt;

    @Expose
    @SerializedName("glblCrCCd")
    public String glblCrCCd;

    @Expose
    @SerializedName("srpAmt")
    public Double srpAmt;

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;
}
