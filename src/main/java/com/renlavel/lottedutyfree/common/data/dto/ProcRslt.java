/*
 * Holds a server processing result for Gson and Java serialization: result code and message,
 * locale, failure cause, counts and a product number list, with isSuccess testing the code.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcRslt implements Serializable {

    @Expose
    @SerializedName("procRsltCd")
    public String procRsltCd;
    @Expose
    @SerializedName("procRsltMsg")
    public String procRsltMsg;
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    /**
     * Starts as null, as prdNoList does, so a response without the key leaves null rather than an
     * empty list.
     */
    @Expose
    @SerializedName("messageArgs")
    public List<String> messageArgs = null;
    @Expose
    @SerializedName("failCausCd")
    public String failCausCd;
    @Expose
    @SerializedName("failCausDesc")
    public String failCausDesc;
    @Expose
    @SerializedName("processedCnt")
    public String processedCnt;
    @Expose
    @SerializedName("resultKey")
    public String resultKey;
    /**
     * 대상 상품번호 목록
     */
    @Expose
    @SerializedName("prdNoList")
    public List<String> prdNoList = null;

    /**
     * Exact, case-sensitive match on "0"; a null or missing code gives false.
     */
    public boolean isSuccess() {
        return "0".equals(procRsltCd);
    }


}
