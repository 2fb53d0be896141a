/*
 * Holds the values of an AppsFlyer purchase-success event. Gson maps each field to the JSON key of
 * the same name, and @Expose includes the field when Gson is set to skip unannotated fields.
 */
package com.renlavel.lottedutyfree.external.appsflyer.data;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * APPS FLYER - 구매 성공
 */
public class ResOrderComplete {
    @Expose @SerializedName("af_content_id")           public String af_content_id;            // 성공한 상품 ID
    @Expose @SerializedName("af_content_type")         public String af_content_type;          // 성공한 상품 카테고리
    @Expose @SerializedName("af_content")              public String af_content;
    @Expose @SerializedName("af_currency")             public String af_currency;              // 통화코드
    @Expose @SerializedName("af_order_id")             public String af_order_id;              // 구매번호
    /**
     * Revenue is a BigDecimal, which keeps exact decimal amounts, while af_price holds an amount
     * as text.
     */
    @Expose @SerializedName("af_revenue")              public BigDecimal af_revenue;           // 결제금액
    @Expose @SerializedName("af_price")                public String af_price;                 // 결제금액
    @Expose @SerializedName("af_quantity")             public String af_quantity;              // 성공한 상품의 전체 수량
}
