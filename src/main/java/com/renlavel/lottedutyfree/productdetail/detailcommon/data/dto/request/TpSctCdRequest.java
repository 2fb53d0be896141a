package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request;

import p7.a_2;
import p7.c_2;

public class TpSctCdRequest {

    @a_2
    @c_2("prdNo")
    public String prdNo;

    /**
     * prdNo is stored as given. Null is not checked.
     */
    public TpSctCdRequest(String prdNo) {
        this.prdNo = prdNo;
    }
}
