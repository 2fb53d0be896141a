/*
 * Gson model for a member mobile-info response, holding a result code, a success flag and an error
 * message.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MbrMblInfoResponse {

    @Expose @SerializedName("procRsltCd") private String procRsltCd;
    @Expose @SerializedName("successYn") private String successYn;
    @Expose @SerializedName("errMsg") private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }

    public String getProcRsltCd() {
        return procRsltCd;
    }

    /**
     * True only for "Y" ignoring case. Null or any other value gives false, while getSuccessYn
     * returns the raw string.
     */
    public boolean isSuccessYn() {
        if ("Y".equalsIgnoreCase(successYn))  return true;
        else return false;
    }

    public String getSuccessYn() {
        return successYn;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setProcRsltCd(String procRsltCd) {
        this.procRsltCd = procRsltCd;
    }

    public void setSuccessYn(String successYn) {
        this.successYn = successYn;
    }
}
