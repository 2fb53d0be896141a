/*
 * Shared constants for detail search: string keys naming each search filter, integer uids for the
 * screen's sections, and two division codes. Interface fields are implicitly public static final,
 * so any class can read them without implementing the interface.
 */
package com.renlavel.lottedutyfree.search.detailsearch.event;

public interface DetailViewTypeData {


    /* 검색 필터 키 */
    String KEY_RT = "rt";                       // 존
    /**
     * Each key value must match its counterpart exactly, case included, so keep mixed-case values
     * such as onIOnlySale_YN and ItOnlyBrnd_YN as they stand.
     */
    String KEY_REQUERY = "requery";             // 재검색 체크
    String KEY_CATEGORY = "tcatCD";             // 대분류
    String KEY_CATEGORY_DEPTH = "mcatCD";       // 중분류
    String KEY_CATEGORY_DEPTH2 = "scatCD";      // 소분류
    String KEY_BRAND_NO = "brandNo";            // 브랜드
    String KEY_PRICE_MIN = "priceMin";          // 최소 가격
    String KEY_PRICE_MAX = "priceMax";          // 최대 가격
    String KEY_ONLY_SALE_YN = "onIOnlySale_YN"; // 온리세일
    String KEY_EVENT = "eventCd";               // 이벤트
    String KEY_PRD_STATUS = "prd_status";       // 상품상태
    String KEY_SOLD_OUT = "so_YN";              // 품절
    String KEY_BENEFIT = "benefit";             // 혜택정보
    String KEY_COUPON_YN = "cpnIcon_YN";        // 쿠폰
    String KEY_ONLY_BRAND_YN = "ItOnlyBrnd_YN"; // 단독 브랜드
    String KEY_PRD_OPTION = "prdOptItemCD";     // 상품옵션
    String KEY_CPN_ALPY_YN = "cpnAply_YN";      // 쿠폰적용
    String KEY_SHOP_SUB_TP = "shopSubTpCd";
    String KEY_BEFORE_SHOP = "bf3hrshpCD";      // 이전매장
    /**
     * bf3 and bf5 are values that sit beside KEY_BEFORE_SHOP; both use D01 before the colon and
     * differ only in the part after it.
     */
    String bf3 = "D01:03";
    String bf5 = "D01:04";

    String KEY_ERP_PRD_GEN_VAL = "erpPrdGenVal_YN";  // 성별

    String KEY_FlTE = "fIteCD";                 // fitech
    String KEY_DFS_ONLY_YN = "dfsOnly_YN";      // dfs전용
    String KEY_SVMN_USE_RT = "svmnUseRt";
    String KEY_BEST_PRD_YN = "bestPrd_YN";      // 베스트
    String KEY_SVMN_YN = "svmnIcon_YN";
    String KEY_HOT_SALE_YN = "hsaleIcon_YN";    // 핫세일
    String KEY_MBL_SPPRC_YN = "mblSpprcIcon_YN";// 모바일전용가격
    String KEY_GIFT_YN = "giftIcon_YN";         // 선물
    String KEY_NEW_PRD_YN = "newPrd_YN";        // 신상품
    String KEY_SALE_YN = "saleIcon_YN";         // 할인행사

    /**
     * ui정의용 데이터
     */
    int SEARCH_RESULT_GOODS_DATA = 1001;
    /**
     * The UI data type ids sit in the 1000s, apart from the 101–115 section uids below, so none of
     * the shown values overlap.
     */
    int SEARCH_RESULT_EVENT_DATA = 1002;

    /**
     * 상세검색화면 고정 uiuid
     */
    int SEARCH_RESULT_CATEGORY = 101;
    int SEARCH_RESULT_CATEGORY_DEPTH = 102;
    int SEARCH_RESULT_CATEGORY_DEPTH_SUB = 103;
    int SEARCH_RESULT_BRAND = 104;
    int SEARCH_RESULT_PRICE = 105;
    int SEARCH_RESULT_RESERVE_PRICE = 106;
    /**
     * The uids do not follow declaration order: option is 115 while the rest run from 101 to 113,
     * and gender (107) is declared after event (108). Code should therefore match on the constant,
     * not on position or sequence.
     */
    int SEARCH_RESULT_OPTION = 115;
    int SEARCH_RESULT_EVENT = 108;
    int SEARCH_RESULT_GENDER = 107;
    int SEARCH_RESULT_SOLD_OUT = 110;
    int SEARCH_RESULT_PRD_STATUS = 109;
    int SEARCH_RESULT_COUPON = 111;
    int SEARCH_RESULT_RESEARCH = 112;
    int SEARCH_RESULT_NOTICE = 113;

    /**
     * Division codes are kept as two-character strings, so the leading zero is preserved.
     */
    String DIVISION_CODE_01 = "01";
    String DIVISION_CODE_02 = "02";
}
