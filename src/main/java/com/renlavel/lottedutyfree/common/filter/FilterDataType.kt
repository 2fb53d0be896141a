/*
 * Names the kinds of filter data, one constant per filter section.
 */
package com.renlavel.lottedutyfree.common.filter

enum class FilterDataType {
    NEWCATEGORY,
    CATEGORY,
    BRAND,
    PRICE,
    BENEFIT,
    SALE,
    COLOR,
    SIZE,
    DISCOUNT,
    ATTRIBUTE,
    SOLD_OUT,
    ALIENCE,
    ON_OFFLINE_BRANCH,
    BRAND_CATEGORY
    ;
}
