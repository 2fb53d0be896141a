package com.renlavel.lottedutyfree.triptalk.data.dto.main

/**
 * A marker interface with no members, whose companion gives each item kind its own Int code to
 * compare against.
 */
interface TripTalkPublicItem {

    companion object {

        /**
         * Codes are not in declaration order (TITLE 10, FOOTER 115, EMPTY 116), so check a new
         * code against all existing ones to keep it unique.
         */
        const val EMPTY = 116
        const val EMPTY_BOTTOM = 117

        const val TITLE = 10
        const val ITEM_HASH = 100
        const val ITEM_SORT = 101
        const val ITEM_GRID_ONE = 102
        const val ITEM_GRID = 103
        const val ITEM_LIST = 104
        const val ITEM_CONTENT = 105
        const val ITEM_REPPLE = 106
        /**
         * 119 and 118 fall outside the 100–106 block, so ITEM codes do not form one contiguous
         * range.
         */
        const val ITEM_REPPLE_DPTH_1 = 119
        const val ITEM_TREANSFER = 118

        const val FOOTER = 115

        const val ITEM_MYPAGE_TITLE = 1000
        const val ITEM_MYPAGE_TAB = 1001
        const val ITEM_MYPAGE_EMPTY = 1002
        const val ITEM_NOTI_TITLE = 1003
        const val ITEM_NOTI_LIST = 1004
        const val ITEM_NOTI_EMPTY = 1005

        const val ITEM_SEARCH_HASH_TAG = 1006
        const val ITEM_SEARCH_PLACE = 1007
        const val ITEM_SEARCH_PLACE_RESULT = 1008
        const val ITEM_SEARCH_PLACE_GOOGLE = 1009


        /**
         * Upper codes run as 1000–1009, 1100–1103 and 1104–1108.
         */
        const val ITEM_MYPAGE_CANDY_ITEM = 1100
        const val ITEM_MYPAGE_CANDY_EVENT_VIEW = 1101
        const val ITEM_MYPAGE_CANDY_EVENT_VIEW_ITEM = 1102
        const val ITEM_GO_TO_MY_CANDY_PAGE = 1103

        const val ITEM_MAIN_BANNER = 1104

        const val ITEM_POST_DETAIL = 1105
        const val ITEM_PRODUCT_LIST = 1106
        const val ITEM_SEARCH_PRODUCT_RESULT = 1107
        const val ITEM_SEARCH_BRAND_RESULT = 1108
    }
}
