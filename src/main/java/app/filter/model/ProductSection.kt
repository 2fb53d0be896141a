package app.filter.model

/**
 * Each value is an integer code that findByValue maps back to an entry. The codes run 0 to 30 in
 * declaration order and must stay unique.
 */
enum class ProductSection(val value: Int) {
    PRD_NULL(0),                            // NULL
    PRD_02_NAME_IMAGE(1),
    PRD_02_NAME(2),
    PRD_02_TIME_SALE(3),
    PRD_03_OPTION(4),
    PRD_04_PRICE_NEW(5),
    PRD_06_OFF_SHOP_USE_GUIDE(6),
    PRD_BOTTOM_WEB_INFO_PAGE_TITLE(7),
    PRD_BOTTOM_WEB_INFO_PAGE(8),
    PRD_REVIEW_HEADER(9),                    // 상품평
    PRD_QNA_HEADER(10),                    // 질문답변
    PRD_REVIEW_QUERY_OPTION(11),            // 상품평 쿼리
    PRD_RECOMMEND_PRODUCT_HEADER(12),
    PRD_07_TOGETHER_BUY_ITEM(13),
    PRD_DIVIDER(14),                        // 구분선
    PRD_EBTQ_OFF_SHOP_LIST(15),
    PRD_FOOTER(16),                            // Footer
    PRD_TAB(17),                            // 탭 상품평/질문답변
    PRD_CONTENTS(18),                        // Contents
    PRD_BOTTOM_GUIDANCE(19),
    PRD_07_FREE_GIFT(20),                    // 상품 증정
    PRD_05_MAX_BENEFIT(21),                    // MAX혜택가
    PRD_06_INSTALLMENT_BENEFIT(22),            // 할부 혜택가
    PRD_07_ADVERTISEMENT(23),                // 광고 배너
    PRD_08_BRAND_SHOP(24),                    // 브랜드숍 배너
    PRD_11_ON_OFF_CHANGE_BANNER(25),


    EMPTY_SPACE_5(26),
    EMPTY_SPACE_10(27),
    EMPTY_SPACE_10_GRAY(28),
    EMPTY_SPACE_20(29),
    EMPTY_SPACE_50(30),

    ;

    companion object {
        /**
         * JvmStatic lets Java callers use ProductSection.fromValue without going through
         * Companion.
         */
        @JvmStatic
        fun fromValue(value: Int) = findByValue(value)

        // Falls back to PRD_NULL when no entry has the given value
        fun findByValue(value: Int) = values().find {
            // The first entry with a matching code wins, so a duplicated code would hide the later
            // entry.
            it.value == value
        } ?: PRD_NULL
    }
}
