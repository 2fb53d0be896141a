package com.renlavel.lottedutyfree.external.appsflyer.data;

import java.math.BigDecimal;

import p7.a_2;
import p7.c_2;

/**
 * APPS FLYER - 구매 성공
 */
public class ResOrderComplete {
    @a_2 @c_2("af_content_id")           public String af_content_id;            // 성공한 상품 ID
    @a_2 @c_2("af_content_type")         public String af_content_type;          // 성공한 상품 카테고리
    @a_2 @c_2("af_content")              public String af_content;
    @a_2 @c_2("af_currency")             public String af_currency;              // 통화코드
    @a_2 @c_2("af_order_id")             public String af_order_id;              // 구매번호
    /**
     * Revenue uses BigDecimal so decimal amounts stay exact, while af_price holds the payment
     * amount again as a string.
     */
    @a_2 @c_2("af_revenue")              public BigDecimal af_revenue;           // 결제금액
    @a_2 @c_2("af_price")                public String af_price;                 // 결제금액
    @a_2 @c_2("af_quantity")             public String af_quantity;              // 성공한 상품의 전체 수량
}
