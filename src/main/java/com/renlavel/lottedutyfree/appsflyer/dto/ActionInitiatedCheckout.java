package com.renlavel.lottedutyfree.appsflyer.dto;

/** 구매 프로세스 초기화 이벤트 dto */
public class ActionInitiatedCheckout {
    /** 상품 No */
    public String af_content_id;
    /** 구매 상품 타입 */
    public String af_content_type;
    /** 상품 개수 */
    public String af_quantity;
    /** 가격 */
    public String af_price;
}
