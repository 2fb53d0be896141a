/*
 * Query condition carried in the review header: the product number and product type code, bound by
 * Gson.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 상품상세 > 리뷰 쿼리조건 정보
 */
public class PrdasQryCond {
    @Expose
    @SerializedName("prdNo")
    public String prdNo;
    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;
}
