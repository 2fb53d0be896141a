/*
 * Gson-mapped outcome of a server call: a result code and message, message arguments, locale
 * codes, a processed count and a failure cause.
 */
package com.renlavel.lottedutyfree.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcRslt {
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("resultKey")
    public String resultKey;
    /**
     * Stays null when the JSON lacks the key.
     */
    @Expose
    @SerializedName("messageArgs")
    public List<String> messageArgs = null;
    @Expose
    @SerializedName("processedCnt")
    public String processedCnt;
    @Expose
    @SerializedName("procRsltMsg")
    public String procRsltMsg;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    @Expose
    @SerializedName("procRsltCd")
    public String procRsltCd;

    @Expose
    @SerializedName("failCausDesc")
    public String failCausDesc;
    @Expose
    @SerializedName("failCausCd")
    public String failCausCd;

    /**
     * Success only when procRsltCd is exactly "0"; null or "00" gives false, and failCausCd is not
     * consulted.
     */
    public boolean isSuccess() {
        return "0".equals(procRsltCd);
    }

}
