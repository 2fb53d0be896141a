package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import p7.a_2;
import p7.c_2;

/**
 * 상품상세 > 리뷰 쿼리조건 정보
 */
public class PrdasQryCond {
    /**
     * Product number and type code the review count was queried with.
     */
    @a_2
    @c_2("prdNo")
    public String prdNo;
    @a_2
    @c_2("prdTpSctCd")
    public String prdTpSctCd;
}
