package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;

import json.Expose;
import json.JsonKey;

public class QckPayInfo {

    @Expose
    @JsonKey("payKndCd")
    public String payKndCd;
    @JsonKey("procRslt")
    public ProcRslt procRslt; //응답 결과
    @Expose
    @JsonKey("quickPayUseYn")
    public String quickPayUseYn;
    @Expose
    @JsonKey("exclBrndYn")
    public String exclBrndYn;
    @Expose
    @JsonKey("quickPayPubClassNm")
    public String quickPayPubClassNm;
    @Expose
    @JsonKey("quickPayPubImgNm")
    public String quickPayPubImgNm;
    @Expose
    @JsonKey("liquidityYn")
    public String liquidityYn;


    /**
     * Returns a boxed Boolean that is never null. Any value other than "Y" (case-insensitive),
     * including null, gives false.
     */
    public Boolean isQuickPayYn() {
        return "Y".equalsIgnoreCase(quickPayUseYn);
    }


    /**
     * Same rule as isQuickPayYn, applied to exclBrndYn.
     */
    public Boolean isExclBrndYn() {
        return "Y".equalsIgnoreCase(exclBrndYn);
    }
}
