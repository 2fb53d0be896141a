/*
 * Gson model of a processing result with a code and a message.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdgoCntryPlmtInfoResponse {
    @Expose
    @SerializedName("procRsltCd")
    public String procRsltCd;

    @Expose
    @SerializedName("procRsltMsg")
    public String procRsltMsg;
}
