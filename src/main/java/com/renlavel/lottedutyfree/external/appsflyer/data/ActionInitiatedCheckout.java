package com.renlavel.lottedutyfree.external.appsflyer.data;

public class ActionInitiatedCheckout {

    /**
     * Totals across the shown products are held as strings, unchecked.
     */
    public String af_content_id;        // 결제창에 노출된 상품 ID
    public String af_content_type;      // 결제창에 노출된 상품 카테고리
    public String af_price;             // 결제창 노출 상품의 금액 합
    public String af_quantity;          // 결제창 노출 상품의 수량 합
}
