/*
 * Gson model of an API call outcome: the successYn flag text, request URL, error message and
 * request parameters, each bound to its JSON key and marked Expose.
 */
package com.renlavel.lottedutyfree.response.model;

import com.google.gson.annotations.SerializedName;

public class ApiFailureLog {
    @com.google.gson.annotations.Expose
    @SerializedName("successYn")
    public String success;

    @com.google.gson.annotations.Expose
    @SerializedName("reqURL")
    public String requestUrl;

    @com.google.gson.annotations.Expose
    @SerializedName("errMsg")
    public String errorMessage;

    @com.google.gson.annotations.Expose
    @SerializedName("reqParameter")
    public String requestParameter;
}
