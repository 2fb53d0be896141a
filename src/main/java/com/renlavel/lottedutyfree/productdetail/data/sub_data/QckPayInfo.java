/*
 * Holds quick-payment settings from JSON, with helpers that turn two Y/N strings into Booleans.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QckPayInfo {

    @Expose
    @SerializedName("quickPayUseYn")
    public String quickPayUseYn;
    /**
     * The literal is compared first, so a null or absent value gives false; both "Y" and "y" give
     * true.
     */
    public Boolean isQuickPayYn() {
        return "Y".equalsIgnoreCase(quickPayUseYn);
    }

    @Expose
    @SerializedName("payKndCd")
    public String payKndCd;

    @Expose
    @SerializedName("quickPayPubImgNm")
    public String quickPayPubImgNm;

    @Expose
    @SerializedName("quickPayPubClassNm")
    public String quickPayPubClassNm;

    @Expose
    @SerializedName("liquidityYn")
    public String liquidityYn;

    @Expose
    @SerializedName("exclBrndYn")
    public String exclBrndYn;
    public Boolean isExclBrndYn() {
        return "Y".equalsIgnoreCase(exclBrndYn);
    }

    @SerializedName("procRslt")
    public ProcRslt procRslt;
}
