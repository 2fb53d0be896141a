/*
 * Lists the kinds of filter rows. Only the three depth levels set an index; all other kinds
 * default to 9999.
 */
package app.category

enum class CategoryType(private val typeIndex: Int = 9999) {
    CATEGORY_DEPTH1(0),
    CATEGORY_DEPTH2(1),
    CATEGORY_DEPTH3(2),
    // 브랜드
    BRAND_SEARCH, BRAND_LANGUAGE, BRAND_TITLE, BRAND_ITEM,
    // 가격
    PRICE,
    // 옵션
    OPTION_BOX, OPTION_COLOR, OPTION_TITLE ;
    fun getTypeIndex() = typeIndex
}
