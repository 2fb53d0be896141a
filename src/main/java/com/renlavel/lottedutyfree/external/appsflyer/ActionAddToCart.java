package com.renlavel.lottedutyfree.external.appsflyer;

public class ActionAddToCart {

    /**
     * Price and quantity are kept as text, not numbers.
     */
    public String af_content_id; // 장바구니에 추가된 상품 ID
    public String af_content_type;          // 장바구니에 추가된 상품 카테고리
    public String af_content;
    public String af_price;                 // 결제금액
    public String af_quantity;              // 수량합계

}
