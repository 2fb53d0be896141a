package com.renlavel.lottedutyfree.appsflyer.dto;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** 주문 완료 dto */
public class ResOrderComplete {
    /** 선택된 상품명/옵션명 */
    @Expose
    @SerializedName("af_content")
    public String af_content;
    /** 상품번호 */
    @Expose
    @SerializedName("af_content_id")
    public String af_content_id;
    /** 상품카테고리 */
    @Expose
    @SerializedName("af_content_type")
    public String af_content_type;
    /** 구입된 상품의 통화 */
    @Expose
    @SerializedName("af_currency")
    public String af_currency;
    /** 주문번호 */
    @Expose
    @SerializedName("af_order_id")
    public String af_order_id;
    /** 상품 가격 */
    @Expose
    @SerializedName("af_price")
    public String af_price;
    /** 상품 수량 */
    @Expose
    @SerializedName("af_quantity")
    public String af_quantity;
    /** 총 판매액 */
    @Expose
    @SerializedName("af_revenue")
    public BigDecimal af_revenue;
}
