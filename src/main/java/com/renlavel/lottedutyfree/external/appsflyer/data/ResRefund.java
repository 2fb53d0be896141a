package com.renlavel.lottedutyfree.external.appsflyer.data;

import java.math.BigDecimal;

import p7.a_2;
import p7.c_2;

/**
 * 환불
 */
public class ResRefund {
    @a_2 @c_2("af_order_id")             public String af_order_id;              // 구매번호
    @a_2 @c_2("af_currency")             public String af_currency;              // 통화코드
    /**
     * The refund time stays a string and the amount a BigDecimal, so decimal values are kept
     * exactly.
     */
    @a_2 @c_2("af_timestamp")            public String af_timestamp;             // 환불 성공 시간
    @a_2 @c_2("af_revenue")              public BigDecimal af_revenue;           // 결제금액(환불금액)
    @a_2 @c_2("af_reason")               public String af_reason;                // 환불사유
    @a_2 @c_2("af_content_id")           public String af_content_id;            // 성공한 상품 ID
    @a_2 @c_2("af_quantity")             public String af_quantity;              // 환불 상품의 전체 수량
}
