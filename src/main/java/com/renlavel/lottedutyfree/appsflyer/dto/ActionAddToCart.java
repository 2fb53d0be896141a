package com.renlavel.lottedutyfree.appsflyer.dto;

/** 카트 추가 이벤트 dto */
public class ActionAddToCart {
    /** 선택된 상품명/옵션명 */
    public String af_content;
    /** 상품 No */
    public String af_content_id;
    /** 상품 타입 */
    public String af_content_type;
    /** 상품가격 */
    public String af_price;
    /** 상품 수량 */
    public String af_quantity;

}
