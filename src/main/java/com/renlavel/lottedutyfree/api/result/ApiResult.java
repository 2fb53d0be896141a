/*
 * Gson-mapped result of an API call: it pairs the request URL and parameters with a success flag
 * and an error message, and each field is read from the JSON key named in its SerializedName.
 */
package com.renlavel.lottedutyfree.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResult {
    // 요청 URL
    @Expose
    @SerializedName("reqURL")
    public String requestUrl;

    // 요청 파라메터
    @Expose
    @SerializedName("reqParameter")
    public String requestParameter;

    // 성공 유무
    @Expose
    @SerializedName("successYn")
    public String successYn;

    // 에러 메시지
    @Expose
    @SerializedName("errMsg")
    public String errorMessage;
}
