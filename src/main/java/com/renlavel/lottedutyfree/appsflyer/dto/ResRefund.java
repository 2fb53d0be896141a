package com.renlavel.lottedutyfree.appsflyer.dto;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** 환불 완료 dto */
public class ResRefund {
    /** 상품번호 */
    @Expose
    @SerializedName("af_content_id")
    public String af_content_id;
    /** 상품 통화 */
    @Expose
    @SerializedName("af_currency")
    public String af_currency;
    /** 주문번호 */
    @Expose
    @SerializedName("af_order_id")
    public String af_order_id;
    /** 상품 수량 */
    @Expose
    @SerializedName("af_quantity")
    public String af_quantity;
    /** 환불 이유 */
    @Expose
    @SerializedName("af_reason")
    public String af_reason;
    /** 총 판매액 */
    @Expose
    @SerializedName("af_revenue")
    public BigDecimal af_revenue;
    /** 환불날짜 */
    @Expose
    @SerializedName("af_timestamp")
    public String af_timestamp;
}
