/*
 * Quick-pay settings read from JSON; isQuickPayYn turns the quickPayUseYn flag into a boolean.
 */
package com.renlavel.lottedutyfree.common.cart.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.dto.ProcRslt;

@SuppressWarnings("unused")
public class QckPayInfo {

    @Expose
    @SerializedName("quickPayUseYn")
    public String quickPayUseYn;

    @Expose
    @SerializedName("quickPayPubImgNm")
    public String quickPayPubImgNm;

    @Expose
    @SerializedName("quickPayPubClassNm")
    public String quickPayPubClassNm;

    @SerializedName("procRslt")
    public ProcRslt procRslt;

    @Expose
    @SerializedName("liquidityYn")
    public String liquidityYn;

    @Expose
    @SerializedName("exclBrndYn")
    public String exclBrndYn;

    @Expose
    @SerializedName("payKndCd")
    public String payKndCd;

    /**
     * True only for "Y" in any letter case; null, "N" or any other text gives false, so the boxed
     * result is never null.
     */
    public Boolean isQuickPayYn() {
        return"Y".equalsIgnoreCase(quickPayUseYn);
    }
}
