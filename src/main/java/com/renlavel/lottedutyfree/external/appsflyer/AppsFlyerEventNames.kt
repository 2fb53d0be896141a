package com.renlavel.lottedutyfree.external.appsflyer

/**
 * eventName is the logged event name, and AF_QUICK_PAY is also read as a Bundle key.
 */
enum class AppsFlyerEventNames(val eventName: String) {
    AF_ADD_TO_CART("af_add_to_cart"),                   // 상품 장바구니
    AF_INITIATED_CHECKOUT("af_initiated_checkout"),     // 결제 상세
    AF_QUICK_PAY("af_quickpay"),                        // 간편결제 여부
}
