package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the product detail under "productDtlRes", typed as Prd rather than ProductDtl.
 */
public class ProductDtlRes {

    @SerializedName("productDtlRes")
    public Prd productDtlRes; //상품 상세 영역의 정보를 가지고 있는 container

}
