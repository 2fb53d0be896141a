/*
 * Holds the processing outcome sent with a response: result code and message, failure cause,
 * locale codes, a count, and optional argument and product lists. Success is decided by the result
 * code alone.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcRslt implements Serializable {


    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("failCausCd")
    public String failCausCd;
    @Expose
    @SerializedName("failCausDesc")
    public String failCausDesc;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    @Expose
    @SerializedName("procRsltCd")
    public String procRsltCd;
    @Expose
    @SerializedName("procRsltMsg")
    public String procRsltMsg;
    @Expose
    @SerializedName("processedCnt")
    public String processedCnt;
    @Expose
    @SerializedName("resultKey")
    public String resultKey;
    @Expose
    @SerializedName("messageArgs")
    public List<String> messageArgs = null;
    @Expose
    @SerializedName("prdNoList")
    public List<String> prdNoList = null;



    /**
     * Only the exact string "0" counts as success; null, "00" or " 0" all return false.
     */
    public boolean isSuccess() {
        return "0".equals(procRsltCd);
    }
}
