package com.renlavel.lottedutyfree.triptalk.module;

/**
 * View type ids for TripTalk rows. They must stay distinct where used together. They are not
 * grouped by range: ITEM_REPPLE_DPTH_1 is 119, after 115 to 118, and the search product and brand
 * results use 1107 and 1108 inside the candy block.
 */
public interface TripTalkViewType {

    int ITEM_HASH = 100;
    int ITEM_SORT = 101;
    int ITEM_GRID_ONE = 102;
    int ITEM_GRID = 103;
    int ITEM_LIST = 104;
    int ITEM_CONTENT = 105; //게시글 상세 (리스트 포함)
    int ITEM_REPPLE = 106;  //댓글 depth 0
    int ITEM_REPPLE_DPTH_1 = 119; //댓글 depth 1

    int ITEM_TREANSFER = 118;

    int ITEM_MYPAGE_TITLE = 1000;
    int ITEM_MYPAGE_TAB = 1001;
    int ITEM_MYPAGE_EMPTY = 1002;
    int ITEM_NOTI_TITLE = 1003;
    int ITEM_NOTI_LIST = 1004;
    int ITEM_NOTI_EMPTY = 1005;
    int ITEM_SEARCH_HASH_TAG = 1006;

    int ITEM_SEARCH_PLACE = 1007;

    int ITEM_SEARCH_PLACE_RESULT = 1008;//검색 장소 결과
    int ITEM_SEARCH_PLACE_GOOGLE = 1009;//검색 장소 결과
    int ITEM_SEARCH_PRODUCT_RESULT = 1107;//검색 상품 결과
    int ITEM_SEARCH_BRAND_RESULT = 1108;//검색 브랜드 결과

    int ITEM_MYPAGE_CANDY_ITEM = 1100;
    int ITEM_MYPAGE_CANDY_EVENT_VIEW = 1101;
    int ITEM_MYPAGE_CANDY_EVENT_VIEW_ITEM = 1102;
    int ITEM_GO_TO_MY_CANDY_PAGE = 1103;
    int ITEM_MAIN_BANNER = 1104;
    int ITEM_POST_DETAIL = 1105;//포스팅 상세
    int ITEM_PRODUCT_LIST = 1106;//연관 상품

    int TITLE = 10;
    int FOOTER = 115;
    int EMPTY = 116;
    int EMPTY_BOTTOM = 117;

}
