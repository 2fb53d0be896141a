/*
 * Carries the same result fields as ProcRslt plus popUpYn, but as a separate class rather than a
 * subclass, so it cannot be passed where a ProcRslt is expected.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResConditionalPopupYn implements Serializable {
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
     * Kept as raw text with no helper that turns it into a boolean, so callers compare it
     * themselves.
     */
    @Expose
    @SerializedName("popUpYn")
    public String popUpYn;


    /**
     * Follows the same rule as ProcRslt: only an exact "0" result code counts as success.
     */
    public boolean isSuccess() {
        return "0".equals(procRsltCd);
    }
}
