/*
 * Lists the kinds of search-result filter. PoaDepth reads a value of this type to choose its grid
 * column count.
 */
package com.renlavel.lottedutyfree.search.result.filter.data

enum class FilterType {

    CATEGORY,
    BRAND,
    PRICE,
    OPTION,
    SOLD_OUT,
    BEFORE3,
    DREAM_MONEY,
    GIFT,
    RE_SEARCH,
    DISCOUNT,
    TOTO,
    TITLE,      //칭호.
    PRE_ORDER,
    RESERVE_SOLD_OUT,
    COLOR,
    OPTION_DIVISION_1,
    OPTION_DIVISION_2,
    RESERVE_BUYING,
}
