package com.renlavel.lottedutyfree.subweb.smilepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of LDFService.getSmilePayment: with successYn "Y" the payment page is opened by posting
 * reqParameter to reqURL; otherwise successYn and errMsg go back to the web page as the result.
 */
public class SmilePaymentForm {
    @Expose
    @SerializedName("successYn")
    public String successYn = "";

    @Expose
    @SerializedName("reqURL")
    public String reqURL = "";

    @Expose
    @SerializedName("reqParameter")
    public String reqParameter = "";

    @Expose
    @SerializedName("errMsg")
    public String errMsg = "";
}
