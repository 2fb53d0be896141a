/*
 * Lists the kinds of filter entry; only the three category depths get distinct typeIndex values 0,
 * 1 and 2.
 */
package com.renlavel.lottedutyfree.common.filter

/**
 * 필터 목록 항목 타입 (typeIndex 미지정 시 9999)
 */
enum class FilterListDataType(val typeIndex: Int = 9999) {

    CATEGORY_DEPTH1(0),
    CATEGORY_DEPTH2(1),
    CATEGORY_DEPTH3(2),
    /**
     * Every constant from here on shares typeIndex 9999, so typeIndex cannot tell them apart.
     */
    BRAND_SEARCH,
    BRAND_LANGUAGE,
    BRAND_TITLE,
    BRAND_ITEM,
    PRICE,
    OPTION_BOX,
    OPTION_COLOR,
    OPTION_TITLE,
    OPTION_SALE,
    OPTION_BENEFIT,
    OPTION_PRODUCT_ATTRIBUTE,
    OPTION_GEN_LIST,
    OPTION_AGE_LIST,
    OPTION_SHOP_INFO,
    ALIENCE,
    ONLINE_OFFLINE,
    BRANCH
}
