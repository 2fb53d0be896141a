package com.renlavel.lottedutyfree.subweb.smilepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Smile Pay payment form request: on success ("Y") the payment page URL and the
 * parameters to post to it, otherwise the error message.
 */
public class SmilePaymentForm {
    @Expose
    @SerializedName("successYn")
    public String successYn;

    @Expose
    @SerializedName("reqURL")
    public String reqURL;

    @Expose
    @SerializedName("reqParameter")
    public String reqParameter;

    @Expose
    @SerializedName("errMsg")
    public String errMsg;
}
