/*
 * Pairs a PrdDtlPromInfoListReq with a Prd result. Both start as new instances, so a key absent
 * from the JSON leaves a non-null default.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.SerializedName;

public class PcsNecktieInfo {

    @SerializedName("prdDtlPromInfoListReq")
    public PrdDtlPromInfoListReq prdDtlPromInfoListReq = new PrdDtlPromInfoListReq();

    @SerializedName("productDtlRes")
    public Prd productDtlRes = new Prd();
}
