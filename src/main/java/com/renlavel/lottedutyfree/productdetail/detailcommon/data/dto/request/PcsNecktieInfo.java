/*
 * Gson-mapped pairing of a PrdDtlPromInfoListReq and a Prd under the keys prdDtlPromInfoListReq
 * and productDtlRes.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;

import com.google.gson.annotations.SerializedName;

public class PcsNecktieInfo {

    @SerializedName("prdDtlPromInfoListReq")
    public PrdDtlPromInfoListReq prdDtlPromInfoListReq;

    @SerializedName("productDtlRes")
    public Prd productDtlRes;

    /**
     * Both parts are created up front, so a freshly built object has no null members.
     */
    public PcsNecktieInfo() {
        prdDtlPromInfoListReq = new PrdDtlPromInfoListReq();
        productDtlRes = new Prd();
    }
}
