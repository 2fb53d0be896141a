package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;

import p7.c_2;

public class PcsNecktieInfo {

    @c_2("prdDtlPromInfoListReq")
    public PrdDtlPromInfoListReq prdDtlPromInfoListReq;

    @c_2("productDtlRes")
    public Prd productDtlRes;

    /**
     * Both fields start non-null, so callers can fill them without creating them first.
     */
    public PcsNecktieInfo() {
        prdDtlPromInfoListReq = new PrdDtlPromInfoListReq();
        productDtlRes = new Prd();
    }
}
