/*
 * Gson request body holding two amounts and two currency codes for a price formatting call.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurFormatRequest {
    @Expose
    @SerializedName("srpAmt")
    public Double srpAmt;

    @Expose
    @SerializedName("crcAmt")
    public Double crcAmt;

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;

    /**
     * The JSON key keeps the mixed capitalisation glblCrCCd exactly.
     */
    @Expose
    @SerializedName("glblCrCCd")
    public String glblCrCCd;
}
