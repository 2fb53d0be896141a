/*
 * Holds the values of an AppsFlyer refund event; each field maps to the identical JSON key through
 * @SerializedName and is marked for Gson with @Expose.
 */
package com.renlavel.lottedutyfree.external.appsflyer.data;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 환불
 */
public class ResRefund {
    @Expose @SerializedName("af_order_id")             public String af_order_id;              // 구매번호
    @Expose @SerializedName("af_currency")             public String af_currency;              // 통화코드
    /**
     * The time is kept as a string, so no date format is applied when Gson reads it.
     */
    @Expose @SerializedName("af_timestamp")            public String af_timestamp;             // 환불 성공 시간
    /**
     * The refund amount uses BigDecimal, so exact decimal values are kept when the JSON is parsed.
     */
    @Expose @SerializedName("af_revenue")              public BigDecimal af_revenue;           // 결제금액(환불금액)
    @Expose @SerializedName("af_reason")               public String af_reason;                // 환불사유
    @Expose @SerializedName("af_content_id")           public String af_content_id;            // 성공한 상품 ID
    @Expose @SerializedName("af_quantity")             public String af_quantity;              // 환불 상품의 전체 수량
}
