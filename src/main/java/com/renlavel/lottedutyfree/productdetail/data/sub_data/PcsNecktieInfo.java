package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import json.JsonFieldName;

public class PcsNecktieInfo {

    /**
     * Both parts start as empty objects, so they are non-null unless the parser assigns null.
     */
    @JsonFieldName("prdDtlPromInfoListReq")
    public PrdDtlPromInfoListReq prdDtlPromInfoListReq = new PrdDtlPromInfoListReq();

    @JsonFieldName("productDtlRes")
    public Prd productDtlRes = new Prd();
}
