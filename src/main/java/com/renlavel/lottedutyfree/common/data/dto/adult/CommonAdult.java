/*
 * Holds a result as four JSON strings, a code, message, detail code and URL, each read and written
 * by Gson under its field name.
 */
package com.renlavel.lottedutyfree.common.data.dto.adult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonAdult {
    @Expose @SerializedName("resultCd")
    public String resultCd; // 결과코드

    @Expose @SerializedName("resultMsg")
    public String resultMsg; // 결과메시지

    @Expose @SerializedName("resultDtlCd")
    public String resultDtlCd; // 결과상세코드

    @Expose @SerializedName("resultUrl")
    public String resultUrl; // 결과URL
}
