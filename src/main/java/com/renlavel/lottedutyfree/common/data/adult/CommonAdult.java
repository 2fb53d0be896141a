/*
 * Gson model of a result reply: a code, a message, a detail code and a URL, all as strings.
 */
package com.renlavel.lottedutyfree.common.data.adult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonAdult {
    @Expose
    @SerializedName("resultCd")
    public String resultCd;

    @Expose
    @SerializedName("resultMsg")
    public String resultMsg;

    @Expose
    @SerializedName("resultDtlCd")
    public String resultDtlCd;

    @Expose
    @SerializedName("resultUrl")
    public String resultUrl;
}
