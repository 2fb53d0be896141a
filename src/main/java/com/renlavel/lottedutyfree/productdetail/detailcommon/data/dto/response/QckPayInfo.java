/*
 * Gson model of quick-pay settings plus a result block; two helpers turn text flags into booleans.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QckPayInfo {

    @Expose
    @SerializedName("payKndCd")
    public String payKndCd;
    @SerializedName("procRslt")
    public ProcRslt procRslt; //응답 결과
    @Expose
    @SerializedName("quickPayUseYn")
    public String quickPayUseYn;
    @Expose
    @SerializedName("exclBrndYn")
    public String exclBrndYn;
    @Expose
    @SerializedName("quickPayPubClassNm")
    public String quickPayPubClassNm;
    @Expose
    @SerializedName("quickPayPubImgNm")
    public String quickPayPubImgNm;
    @Expose
    @SerializedName("liquidityYn")
    public String liquidityYn;


    /**
     * True only for "Y" in any case; null or other text gives false, so the boxed result is never
     * null.
     */
    public Boolean isQuickPayYn() {
        return "Y".equalsIgnoreCase(quickPayUseYn);
    }


    public Boolean isExclBrndYn() {
        return "Y".equalsIgnoreCase(exclBrndYn);
    }
}
