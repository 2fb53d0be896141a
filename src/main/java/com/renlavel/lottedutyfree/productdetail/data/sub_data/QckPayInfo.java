package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import q7.a_2;
import q7.c_2;

public class QckPayInfo {

    @a_2
    @c_2("quickPayUseYn")
    public String quickPayUseYn;
    /**
     * Returns a boxed Boolean, but never null. A null value, or anything other than "Y" in any
     * case, yields false.
     */
    public Boolean isQuickPayYn() {
        return "Y".equalsIgnoreCase(quickPayUseYn);
    }

    @a_2
    @c_2("payKndCd")
    public String payKndCd;

    @a_2
    @c_2("quickPayPubImgNm")
    public String quickPayPubImgNm;

    @a_2
    @c_2("quickPayPubClassNm")
    public String quickPayPubClassNm;

    @a_2
    @c_2("liquidityYn")
    public String liquidityYn;

    @a_2
    @c_2("exclBrndYn")
    public String exclBrndYn;
    /**
     * Same rule as isQuickPayYn: only "Y", case-insensitive, is true.
     */
    public Boolean isExclBrndYn() {
        return "Y".equalsIgnoreCase(exclBrndYn);
    }

    @c_2("procRslt")
    public ProcRslt procRslt;
}
