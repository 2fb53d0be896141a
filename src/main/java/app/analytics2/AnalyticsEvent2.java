/*
 * Holds a fixed catalog of tracking events, one enum constant per tracked interaction, each
 * carrying three strings: category, action and label. The strings are set once through the
 * constructor and read back unchanged by three getters. getEventGroup maps every constant to
 * AnalyticsEvent.EVENT_CLICK; it picks a branch by comparing the constant's ordinal with two
 * marker constants, EVENT_CLICK_START and EVENT_CLICK_END. Because that check uses ordinals,
 * declaration order matters: moving a constant across either marker changes which branch it takes,
 * though not what the method returns.
 */
package app.analytics2;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsEvent2 {
    /**
     * Declared first, so its ordinal is 0, one below EVENT_CLICK_START. It therefore takes the
     * else branch of getEventGroup, and all three of its getters return an empty string.
     */
    DEFAULT("", "", ""),

    // 이벤트 클릭 시작
    EVENT_CLICK_START("", "", ""),
    /**
     * Ordinal 2, the first constant after the start marker, so it lies inside the inclusive click
     * range. Like both markers, it carries only empty strings.
     */
    CUSTOM_CLICK_EVENT("", "", ""),

    /**
     * Arguments are positional in the order category, action, label, and all three are plain
     * strings. Swapping two of them compiles without error but changes what the getters return.
     * Here getEventCategory gives "MO_검색", while action and label are both "음성검색".
     */
    MO_VOICE_SEARCH ("MO_검색", "음성검색", "음성검색"),
    //MO_메인
    MC_MAIN_BIG_BANNER("", "", ""),
    /**
     * In this group only the category is filled in. getEventAction and getEventLabel return "" for
     * these constants, not null.
     */
    MC_MAIN_STORY ("MO_메인_스토리", "", ""),
    MC_MAIN_HIDDEN_BANNER("MO_메인_히든배너", "", ""),
    MC_MAIN_REVIEW("MO_메인_리뷰", "", ""),
    MC_MAIN_HOT_ITEM("MO_메인_핫아이템", "", ""),
    MC_MAIN_RANKING("MO_메인_랭킹", "", ""),
    /**
     * Action and label repeat the same text. Where a constant has a non-empty label, it is most
     * often a copy of the action, as here.
     */
    MC_MAIN_RANKING_CATEGORY("MO_메인_랭킹_카테고리", "랭킹카테고리선택", "랭킹카테고리선택"),

    MC_MAIN_GNB_SHOP("MO_GNB_SHOP", "GNB_SHOP", "GNB_SHOP"),
    MC_MAIN_GNB_EVENT("MO_GNB_EVENT", "GNB_EVENT", "GNB_EVENT"),
    MC_MAIN_LNB("MO_LNB", "", ""),

    /**
     * Action and label are independent: this constant returns "띠베너" as its action and "" as its
     * label.
     */
    MC_MAIN_FAMILY_MALL("MO_팝업_상단띠베너", "띠베너", ""),

    //MO_랭킹
    MC_RANKING_MAIN_BIG_BANNER("MO_랭킹_메인_빅배너", "빅배너", ""),
    /**
     * These three constants share one category string and are told apart only by action. The
     * best-seller entry and the category entry have non-empty actions, while the product entry has
     * all-empty action and label.
     */
    MC_RANKING_MAIN_BEST("MO_랭킹_메인_베스트셀러", "전체보기", "전체보기"),
    MC_RANKING_MAIN_BEST_CATEGORY("MO_랭킹_메인_베스트셀러", "베스트셀러 카테고리", ""),
    MC_RANKING_MAIN_BEST_PRD("MO_랭킹_메인_베스트셀러", "", ""),
    MC_RANKING_MAIN_TREND("MO_랭킹_메인_키워드랭킹", "", ""),
    /**
     * Same pattern: the theme and product entries share a category, and only the theme entry sets
     * an action.
     */
    MC_RANKING_MAIN_RECOMMEND_THEME("MO_랭킹_메인_추천랭킹", "추천랭킹 테마", ""),
    MC_RANKING_MAIN_RECOMMEND_PRODUCT("MO_랭킹_메인_추천랭킹", "", ""),

    // MO_이벤트
    EVENT_POINT_BIG_BANNER("MO_이벤트_온라인_적립금_빅배너", "", ""),
    EVENT_POINT_COUPON_BANNER("MO_이벤트_온라인_적립금_바로드림", "", ""),
    EVENT_POINT_SPECIAL_BANNER("MO_이벤트_온라인_적립금_제휴드림", "", ""),
    EVENT_POINT_CANDY_BANNER("MO_이벤트_온라인_적립금_더드림&캔디", "", ""),
    EVENT_POINT_BRAND_SEARCH("MO_이벤트_온라인_적립금_브랜드&상품드림", "검색어", ""),
    /**
     * EVENT_POINT_BRAND_TAG and EVENT_POINT_BRAND_ITEM carry identical triples, so their getter
     * output is equal. Code that must tell them apart has to compare the constants themselves, not
     * their strings.
     */
    EVENT_POINT_BRAND_TAG("MO_이벤트_온라인_적립금_브랜드&상품드림", "", ""),
    EVENT_POINT_BRAND_ITEM("MO_이벤트_온라인_적립금_브랜드&상품드림", "", ""),
    EVENT_POINT_BRAND_MORE("MO_이벤트_온라인_적립금_브랜드&상품드림", "브랜드행사_더보기", "브랜드행사_더보기"),

    /**
     * The keyword, dream-money and receive-all entries share one category. The middle entry has an
     * empty action, so it is set apart from the others only by the constant, not by its strings.
     */
    EVENT_ONLINE_SEARCH_KEYWORD("MO_이벤트_적립금_검색", "검색어", ""),
    EVENT_ONLINE_SEARCH_DREAM_MONEY("MO_이벤트_적립금_검색", "", ""),
    EVENT_ONLINE_SEARCH_ALL_DREAM_MONET("MO_이벤트_적립금_검색", "드림머니 전체받기", ""),

    // MO_이벤트_온라인 세일
    EVENT_ONLINE_SALE_BIG_BANNER("MO_이벤트_온라인_세일_빅배너", "", ""),
    EVENT_ONLINE_SALE_TIME("MO_이벤트_온라인_세일_타임세일", "", ""),

    /**
     * The sale-lounge controls share a category and differ by action. Only the sold-out and
     * detail-filter entries also set a label, equal to their action. The two product entries below
     * both carry the same all-empty action and label.
     */
    EVENT_ONLINE_SALE_SEARCH_KEYWORD("MO_이벤트_온라인_세일_세일라운지", "검색", ""),
    EVENT_ONLINE_SALE_DISCOUNT_FILTER("MO_이벤트_온라인_세일_세일라운지", "할인필터", ""),
    EVENT_ONLINE_SALE_SORT_FILTER("MO_이벤트_온라인_세일_세일라운지", "정렬필터", ""),
    EVENT_ONLINE_SALE_EXCLUDING_SOLD_OUT("MO_이벤트_온라인_세일_세일라운지", "품절제외", "품절제외"),
    EVENT_ONLINE_SALE_DETAIL_FILTER("MO_이벤트_온라인_세일_세일라운지", "필터상세", "필터상세"),
    EVENT_ONLINE_SALE_PRD_NO("MO_이벤트_온라인_세일_세일라운지", "", ""),
    EVENT_ONLINE_SALE_PRD("MO_이벤트_온라인_세일_세일라운지", "", ""),

    // MO_행사
    EVENT_BIG_BANNER("MO_행사_빅배너", "", ""),
    EVENT_DIRECT_BANNER("MO_행사_바로드림", "", ""),
    EVENT_AFFILIATE_BANNER("MO_행사_제휴드림", "", ""),
    EVENT_CANDY_BANNER("MO_행사_더드림&캔디", "", ""),
    EVENT_BRAND_EDIT("MO_행사_브랜드&상품드림", "브랜드&상품드림_검색", ""),
    EVENT_BRAND_TAG("MO_행사_브랜드&상품드림", "", ""),
    EVENT_BRAND_LIST("MO_행사_브랜드&상품드림", "", ""),
    EVENT_BRAND_MORE("MO_행사_브랜드&상품드림", "브랜드&상품드림_상품_펼쳐보기", "펼쳐보기"),
    EVENT_PAY_BENEFIT_BANNER("MO_행사_결제혜택", "", ""),
    EVENT_TRAVEL_DISCOUNT_BANNER("MO_행사_여행할인혜택", "", ""),
    EVENT_LIFE_BENEFIT_BANNER("MO_행사_생활속할인혜택", "", ""),

    //MO_지점행사
    EVENT_BRANCH_BIG_BANNER("MO_지점행사_빅배너", "", ""),
    EVENT_BRANCH_ALL_EVENT_BANNER("MO_지점행사_전체지점행사", "", ""),
    EVENT_BRANCH_EVENTS_BY_BANNER("MO_지점행사_지점별행사", "", ""),
    EVENT_BRANCH_SEASON_OFF("MO_지점행사_오프라인에서 지금 세일 중", "", ""),
    EVENT_BRANCH_ADD_EVENT("MO_지점행사_추가행사+여행생활할인행사", "", ""),
    EVENT_BRANCH_BRAND_EDIT("MO_지점행사_브랜드사은행사", "브랜드사은행사_검색", ""),
    EVENT_BRANCH_BRAND_TAG("MO_지점행사_브랜드사은행사", "", ""),
    EVENT_BRANCH_BRAND_LIST("MO_지점행사_브랜드사은행사", "", ""),
    EVENT_BRANCH_BRAND_MORE("MO_지점행사_브랜드사은행사", "브랜드사은행사_펼쳐보기", "펼쳐보기"),
    EVENT_BRANCH_BRAND_BRANCH("MO_지점행사_지점안내", "지점안내", ""),

    //MO_세일
    EVENT_SALE_TIME("MO_세일_타임세일", "", ""),
    EVENT_SALE_TARGET("MO_세일_운영할인코너", "", ""),
    EVENT_SALE_AD_BANNER("MO_세일_AD배너", "", ""),
    /**
     * Most sale-lounge controls here share category "MO_세일_세일라운지". The list and cart entries at
     * the end of this group both carry empty action and label, so their triples are identical.
     */
    EVENT_SALE_SEARCH_EDIT("MO_세일_세일라운지", "검색", ""),
    EVENT_SALE_SEARCH_TAG("MO_세일_세일라운지", "할인필터", ""),
    EVENT_SALE_SEARCH_SORT("MO_세일_세일라운지", "정렬필터", ""),
    EVENT_SALE_SEARCH_VIEW_TYPE("MO_세일_세일라운지", "유닛전시모드", ""),
    EVENT_SALE_SEARCH_SOLD_OUT("MO_세일_세일라운지", "품절제외", "품절제외"),
    EVENT_SALE_SEARCH_FILTER("MO_세일_세일라운지", "필터상세", "필터상세"),
    EVENT_SALE_SEARCH_RESTOCK("MO_세일_세일라운지", "상품유닛_재입고알림", ""),
    EVENT_SALE_SEARCH_("MO_세일_세일라운지", "상품유닛_예약", ""),
    EVENT_SALE_BIG_BANNER("MO_세일_빅배너", "", ""),
    EVENT_SALE_SEARCH_LIST("MO_세일_세일라운지", "", ""),
    EVENT_SALE_SEARCH_CART("MO_세일_세일라운지", "", ""),

    //MO_브랜드사은행사
    EVENT_SALE_BRAND_EDIT("MO_세일_브랜드사은행사", "브랜드사은행사_검색", ""),
    EVENT_SALE_BRAND_TAG("MO_세일_브랜드사은행사", "", ""),
    EVENT_SALE_BRAND_LIST("MO_세일_브랜드사은행사", "", ""),
    EVENT_SALE_BRAND_MORE("MO_세일_브랜드사은행사", "브랜드사은행사_더보기", "브랜드사은행사_더보기"),

    //이벤트_온라인_세일
    EVENT_ONLINE_SALE_SEARCH("MO_이벤트_온라인_세일_검색", "검색", ""),
    EVENT_ONLINE_SALE_SEARCH_DISCOUNT_FILTER("MO_이벤트_온라인_세일_검색", "할인필터", ""),
    EVENT_ONLINE_SALE_SEARCH_SORT_FILTER("MO_이벤트_온라인_세일_검색", "정렬필터", ""),
    EVENT_ONLINE_SALE_SEARCH_EXCLUDING_SOLD_OUT("MO_이벤트_온라인_세일_검색", "품절제외", "품절제외"),
    EVENT_ONLINE_SALE_SEARCH_DETAIL_FILTER("MO_이벤트_온라인_세일_검색", "필터상세", "필터상세"),
    EVENT_ONLINE_SALE_SEARCH_PRD_NO("MO_이벤트_온라인_세일_검색", "", ""),
    EVENT_ONLINE_SALE_SEARCH_PRD("MO_이벤트_온라인_세일_검색", "", ""),

    //이벤트_오프라인_STOREPAY
    EVENT_OFFLINE_LDFPAY_BIG_BANNER("MO_이벤트_오프라인_STOREPAY_빅배너", "", ""),
    EVENT_OFFLINE_LDFPAY_ALL_SHOP("MO_이벤트_오프라인_STOREPAY_전체지점행사", "", ""),
    EVENT_OFFLINE_LDFPAY_SHOP("MO_이벤트_오프라인_STOREPAY_지점별행사", "", ""),
    EVENT_OFFLINE_LDFPAY_ADDITIONAL("MO_이벤트_오프라인_STOREPAY_추가행사", "", ""),

    //이벤트_온오프토글
    EVENT_TOGGLE_ONLINE("MO_이벤트_온오프토글_온라인", "온라인전환", "온라인"),
    EVENT_TOGGLE_OFFLINE("MO_이벤트_온오프토글_오프라인", "오프라인전환", "오프라인"),

    //이벤트_메인_온라인 쿠프
    EVENT_MAIN_ONLINE_COOPER_BIG_BANNER("MO_이벤트_온라인_제휴혜택_빅배너", "", ""),
    EVENT_MAIN_ONLINE_COOPER_PAYMENT_BENEFIT("MO_이벤트_온라인_제휴혜택_결제혜택", "", ""),
    EVENT_MAIN_ONLINE_COOPER_TRAVEL_BENEFIT("MO_이벤트_온라인_제휴혜택_여행할인혜택", "", ""),
    EVENT_MAIN_ONLINE_COOPER_LIVING_BENEFIT("MO_이벤트_온라인_제휴혜택_생활속할인혜택", "", ""),
    EVENT_MAIN_ONLINE_COOPER_BRAND_SEARCH("MO_이벤트_온라인_제휴혜택_브랜드사은행사", "브랜드사은행사_검색", ""),
    EVENT_MAIN_ONLINE_COOPER_BRAND_NEW("MO_이벤트_온라인_제휴혜택_브랜드사은행사", "", ""),
    EVENT_MAIN_ONLINE_COOPER_BRAND_BENEFIT("MO_이벤트_온라인_제휴혜택_브랜드사은행사", "", ""),
    EVENT_MAIN_ONLINE_COOPER_BRAND_BENEFIT_MORE("MO_이벤트_온라인_제휴혜택_브랜드사은행사", "브랜드사은행사_더보기", "더보기"),

    //이벤트_메인_오프라인 세일
    EVENT_MAIN_OFFLINE_SALE_BIG_BANNER("MO_이벤트_오프라인_세일_빅배너", "", ""),
    EVENT_MAIN_OFFLINE_SALE_NOW_SALE_ING("MO_이벤트_오프라인_세일_오프라인에서 지금 세일중", "", ""),

    //이벤트_메인_오프라인 쿠프
    EVENT_MAIN_OFFLINE_COOPER_BIG_BANNER("MO_이벤트_오프라인_제휴혜택_빅배너", "", ""),
    EVENT_MAIN_OFFLINE_COOPER_PAYMENT_BENEFIT("MO_이벤트_오프라인_제휴혜택_결제혜택", "", ""),
    EVENT_MAIN_OFFLINE_COOPER_TRAVEL_BENEFIT("MO_이벤트_오프라인_제휴혜택_여행할인혜택", "", ""),
    EVENT_MAIN_OFFLINE_COOPER_LIVING_BENEFIT("MO_이벤트_오프라인_제휴혜택_생활속할인혜택", "", ""),
    EVENT_MAIN_OFFLINE_COOPER_BRAND_SEARCH("MO_이벤트_오프라인_제휴혜택_브랜드사은행사", "브랜드사은행사_검색", ""),
    EVENT_MAIN_OFFLINE_COOPER_BRAND_NEW("MO_이벤트_오프라인_제휴혜택_브랜드사은행사", "", ""),
    EVENT_MAIN_OFFLINE_COOPER_BRAND_BENEFIT("MO_이벤트_오프라인_제휴혜택_브랜드사은행사", "", ""),
    EVENT_MAIN_OFFLINE_COOPER_BRAND_BENEFIT_MORE("MO_이벤트_오프라인_제휴혜택_브랜드사은행사",  "브랜드사은행사_더보기", "더보기"),

    //이벤트_오프라인 제휴혜택 검색
    EVENT_OFFLINE_COOPERATION_SEARCH("MO_이벤트_오프라인_제휴혜택_검색", "검색", ""),
    EVENT_OFFLINE_COOPERATION_BRAND("MO_이벤트_오프라인_제휴혜택_브랜드", "", ""),
    EVENT_OFFLINE_COOPERATION_GIFT("MO_이벤트_오프라인_제휴혜택_검색", "", ""),

    // 팝업_슬라이드레이어
    SLIDE_POPUP_MONEY("MO_팝업_슬라이드레이어", "", ""),
    SLIDE_POPUP_PLUS_BENEFIT("MO_팝업_슬라이드레이어", "", ""),
    SLIDE_POPUP_ALL_DOWNLOAD("MO_팝업_슬라이드레이어", "전체다운로드", "전체다운로드"),
    SLIDE_POPUP_CAUTION("MO_팝업_슬라이드레이어", "유의사항", "유의사항"),

    // 최근본 상품
    HISTORY_MORE_BTN("MO_최근본_상품모아보기", "상품모아보기", "상품모아보기"),
    HISTORY_ALL_DELETE("MO_최근본_전체삭제", "전체삭제", "전체삭제"),
    HISTORY_SINGLE_DELETE("MO_최근본_개별삭제", "개별삭제", "개별삭제"),

    /**
     * Recently-viewed tiles set a category and an action but leave the label empty, unlike the
     * three button entries above where all three strings are filled.
     */
    HISTORY_PRD("MO_최근본_상품", "최근본상품", ""),
    HISTORY_SEARCH("MO_최근본_검색어", "최근검색어", ""),
    HISTORY_MAGAZINE("MO_최근본_스토리", "최근본스토리", ""),
    HISTORY_THEME_HALL("MO_최근본_테마관", "최근본테마관", ""),
    HISTORY_BRAND("MO_최근본_브랜드", "최근본브랜드", ""),
    HISTORY_EVENT("MO_최근본_이벤트", "최근본이벤트", ""),
    HISTORY_CATEGORY("MO_최근본_카테고리", "최근본카테고리", ""),
    HISTORY_REWARD("MO_최근본_적립금", "최근본적립금", ""),
    HISTORY_LDF_PAY("MO_최근본_STORE_PAY", "최근본STOREPAY", ""),
    HISTORY_ON_SALE("MO_최근본_ON세일", "최근본ON세일", ""),
    HISTORY_ON_BENEFIT("MO_최근본_ON추가혜택", "최근본ON추가혜택", ""),
    HISTORY_OFF_BENEFIT("MO_최근본_OFF추가혜택", "최근본OFF추가혜택", ""),
    HISTORY_OFF_SALE("MO_최근본_OFF세일", "최근본OFF세일", ""),

    // 햄버거
    CATEGORY_BTN("MO_햄버거_카테고리_대카테고리", "", ""),
    CATEGORY_THEME_HALL("MO_햄버거_테마관", "테마관", "테마관"),
    CATEGORY_DEPARTURE_INFORMATION("MO_햄버거_출국정보", "출국정보", "출국정보"),
    CATEGORY_SPECIAL_ORDER("MO_햄버거_스페셜오더", "스페셜오더", "스페셜오더"),
    CATEGORY_OFFLINE_BENEFIT("MO_햄버거_오프라인혜택", "오프라인혜택", "오프라인혜택"),
    CATEGORY_CUSTOMER_CENTER("MO_햄버거_고객센터", "고객센터", "고객센터"),
    CATEGORY_SETTING("MO_햄버거_설정", "설정", "설정"),

    // 푸터
    FOOTER_EXCHANGE_RATE("MO_푸터_오늘의환율", "오늘의환율", "오늘의환율"),
    FOOTER_CUSTOMER_CENTER("MO_푸터_고객센터", "고객센터", "고객센터"),
    FOOTER_CUSTOMER_CENTER_CALL("MO_푸터_고객센터전화", "고객센터전화", "고객센터전화"),
    FOOTER_CHATTING("MO_푸터_채팅", "1:1채팅", "1:1채팅"),
    FOOTER_PRIVACY("MO_푸터_개인정보처리방침", "개인정보처리방침", "개인정보처리방침"),
    FOOTER_GREEN_POPUP("MO_푸터_그린회원약관", "그린회원약관", "그린회원약관"),
    FOOTER_LOCATION_POPUP("MO_푸터_위치기반서비스 이용약관", "위치기반서비스 이용약관", "위치기반서비스 이용약관"),
    FOOTER_VIDEO_PRIVACY("MO_푸터_영상정보처리관리방침", "영상정보처리관리방침", "영상정보처리관리방침"),
    FOOTER_TERMS("MO_푸터_이용약관", "이용약관", "이용약관"),
    FOOTER_MORE_BTN("MO_푸터_더보기", "더보기", "더보기"),
    FOOTER_BUSINESS_INFO("MO_푸터_사업자정보확인", "사업자정보확인", "사업자정보확인"),
    FOOTER_BUSINESS_CORPORATION_INFO("MO_푸터_법인사업자정보", "법인사업자정보", "법인사업자정보"),
    FOOTER_CORPORATION_INFO("MO_푸터_회사소개", "회사소개", "회사소개"),
    FOOTER_SAFETY_SERVICE("MO_푸터_구매안전서비스", "구매안전서비스", "구매안전서비스"),
    FOOTER_EMAIL_SERVICE("MO_푸터_이메일문의", "이메일문의", "이메일문의"),
    FOOTER_BLINDNESS_SERVICE("MO_푸터_시각장애센터전화", "시각장애센터전화", "시각장애센터전화"),
    FOOTER_YOUTUBE("MO_푸터_유튜브", "유튜브", "유튜브"),
    FOOTER_INSTAGRAM("MO_푸터_인스타그램", "인스타그램", "인스타그램"),
    FOOTER_FACEBOOK("MO_푸터_페이스북", "페이스북", "페이스북"),

    // 카테고리
    CATEGORY_ONE_DEPTH("MO_메인_대카테고리", "카테고리", ""),
    CATEGORY_TWO_DEPTH("MO_햄버거_카테고리_중카테고리", "카테고리", ""),
    CATEGORY_THREE_DEPTH("MO_메인_소카테고리", "카테고리", ""),

    // 햄버거바
    CATEGORY_MAIN_BACK("MO_햄버거바_헤더", "뒤로가기", "뒤로가기"),
    CATEGORY_MAIN_SEARCH("MO_햄버거바_헤더", "검색", "검색"),
    CATEGORY_MAIN_CART("MO_햄버거바_헤더", "장바구니", "장바구니"),
    CATEGORY_MAIN_SETTING("MO_햄버거바_헤더", "설정", "설정"),
    CATEGORY_MAIN_CATEGORY("MO_햄버거바_카테고리", "카테고리", ""),
    CATEGORY_MAIN_CATEGORY_CHILD("MO_햄버거바_카테고리","중카테고리", ""),
    CATEGORY_MAIN_MENU("MO_햄버거바_메뉴", "", ""),
    CATEGORY_MAIN_THEME("MO_햄버거바_테마관", "테마관", ""),
    CATEGORY_MAIN_STORE("MO_햄버거바_공식스토어", "프리미엄코스메틱", ""),

    // MO_홈_헤더
    HOME_HEADER_SEARCH("MO_홈_헤더", "헤더", "검색"),
    HOME_HEADER_SEARCH_KEYWORD("MO_홈_헤더", "헤더", "검색광고 키워드"),
    HOME_HEADER_CART("MO_홈_헤더", "헤더", "장바구니"),


    //MO_액션바
    ACTIONBAR_CATEGORY("MO_액션바", "카테고리", "카테고리"),
    ACTIONBAR_FAVORITE("MO_액션바", "관심상품", "관심상품"),
    ACTIONBAR_HOME("MO_액션바", "홈", "홈"),
    ACTIONBAR_MY("MO_액션바", "마이샵", "마이샵"),
    ACTIONBAR_LATELY("MO_액션바", "최근 본", "최근 본"),
    ACTIONBAR_SEARCH("MO_액션바", "검색", "검색"),
    ACTIONBAR_CART("MO_액션바", "장바구니", "장바구니"),


    //MO_검색 전
    SEARCH_PRE_BACK("MO_검색전_헤더", "검색전_뒤로가기", "뒤로가기"),
    SEARCH_PRE_VOICE("MO_검색전_헤더", "검색전_음성검색", "음성검색"),
    SEARCH_PRE_BARCODE("MO_검색전_헤더", "검색전_바코드검색", "바코드검색"),
    SEARCH_PRE_SEARCH_BTN("MO_검색전_헤더", "검색전_검색돋보기", "검색돋보기"),
    SEARCH_PRE_RECENT("MO_검색전_검색메뉴", "검색전_최근검색어", ""),
    SEARCH_PRE_POPULARITY("MO_검색전_검색메뉴", "검색전_인기검색어", ""),
    SEARCH_PRE_BRAND_PRD("MO_검색전_검색메뉴", "", ""),

    /**
     * The during-search entries follow the same prefixing rule with "검색중_", and the after-search
     * entries below follow it with "검색후_".
     */
    SEARCH_ING_BACK("MO_검색중_헤더", "검색중_뒤로가기", "뒤로가기"),
    SEARCH_ING_SEARCH_BTN("MO_검색중_헤더", "검색중_검색돋보기", "검색돋보기"),
    SEARCH_ING_EVENT("MO_검색중_검색메뉴", "검색중_이벤트", ""),
    SEARCH_ING_RECENT("MO_검색중_검색메뉴", "검색중_최근검색어", ""),
    SEARCH_ING_BRAND("MO_검색중_검색메뉴", "검색중_브랜드관", ""),
    SEARCH_ING_AUTO("MO_검색중_검색메뉴", "검색중_자동완성검색어", ""),

    SEARCH_RESULT_BACK("MO_검색후_헤더", "검색후_뒤로가기", "뒤로가기"),
    SEARCH_RESULT_HOME("MO_검색후_헤더", "검색후_홈", "홈"),
    SEARCH_RESULT_SEARCH_BTN("MO_검색후_헤더", "검색후_검색돋보기", "검색돋보기"),
    SEARCH_RESULT_CART("MO_검색후_헤더", "검색후_장바구니", "장바구니"),
    SEARCH_RESULT_SUGGESTION_KEYWORD("MO_검색후_검색제안", "검색후_검색제안", ""),
    SEARCH_RESULT_FAIL("MO_검색후_검색실패", "검색후_검색실패_추천상품", ""),
    SEARCH_RESULT_RELATED("MO_검색후_연관검색", "검색후_연관검색", ""),
    SEARCH_RESULT_TAB("MO_검색후_탭", "검색후_탭", ""),
    SEARCH_RESULT_LIST_TYPE("MO_검색후_정렬및필터", "검색후_유닛전시모드", ""),
    SEARCH_RESULT_FILTER("MO_검색후_정렬및필터", "검색후_상세필터", "상세필터"),
    SEARCH_RESULT_FILTER_DEPTH("MO_검색후_정렬및필터", "검색후_상세필터", ""),
    SEARCH_RESULT_LIST_UNIT("MO_검색후_상품유닛", "검색후_상품유닛영역", ""),
    SEARCH_RESULT_LIST_CART("MO_검색후_상품유닛", "검색후_장바구니", ""),
    SEARCH_RESULT_LIST_RESTOCK("MO_검색후_상품유닛", "검색후_재입고알림", "재입고알림"),
    SEARCH_RESULT_BANNER("MO_검색후_콘텐츠배너", "검색후_콘텐츠배너", ""),
    SEARCH_RESULT_BRAND_BANNER("MO_검색후_브랜드배너", "검색후_브랜드배너", ""),

    // AI검색
    SEARCH_PRE_AI_TOGGLE_ON("MO_검색전_헤더", "AI검색_토글", "ON"),
    SEARCH_PRE_AI_TOGGLE_OFF("MO_검색전_헤더", "AI검색_토글", "OFF"),
    SEARCH_PRE_AI_RECOMMEND("MO_검색전_AI검색", "AI검색_추천질문", ""),
    SEARCH_PRE_AI_SEARCH("MO_검색전_AI검색", "AI검색_검색", "검색"),
    SEARCH_ING_AI_TOGGLE_ON("MO_검색중_헤더", "AI검색_토글", "ON"),
    SEARCH_ING_AI_TOGGLE_OFF("MO_검색중_헤더", "AI검색_토글", "OFF"),
    SEARCH_ING_AI_RECOMMEND("MO_검색중_AI검색", "AI검색_추천질문", ""),
    SEARCH_ING_AI_SEARCH("MO_검색중_AI검색", "AI검색_검색", "검색"),
    SEARCH_RESULT_AI_TOGGLE_ON("MO_검색후_헤더", "AI검색_토글", "ON"),
    SEARCH_RESULT_AI_TOGGLE_OFF("MO_검색후_헤더", "AI검색_토글", "OFF"),
    SEARCH_RESULT_AI_QUERIES("MO_검색후_AI검색", "AI검색_유사질문", ""),
    SEARCH_RESULT_AI_CHANGE("MO_검색후_AI검색", "AI검색_일반검색전환", "일반검색전환"),
    SEARCH_RESULT_AI_SEARCH("MO_검색후_AI검색", "AI검색_검색", "검색"),

    // 공통
    COMMON_PRD_SORT("MC_공통_정렬및필터", "정렬", ""),
    COMMON_PRD_SOLD_OUT("MC_공통_정렬및필터", "품절제외", "품절제외"),
    COMMON_PRD_LIST_IMG("MC_공통_상품유닛", "리스트형_이미지", ""),
    COMMON_PRD_LIST_TXT("MC_공통_상품유닛", "리스트형_텍스트", ""),
    COMMON_PRD_CART("MC_공통_상품유닛", "장바구니", ""),
    COMMON_PRD_RESTOCK("MC_공통_상품유닛", "재입고알림", ""),
    COMMON_PRD_GRID_IMG("MC_공통_상품유닛", "썸네일형_이미지", ""),
    COMMON_PRD_GRID_TXT("MC_공통_상품유닛", "썸네일형_텍스트", ""),
    COMMON_PRD_BIG_IMG("MC_공통_상품유닛", "이미지강조형_이미지", ""),
    COMMON_PRD_BIG_TXT("MC_공통_상품유닛", "이미지강조형_텍스트", ""),

    // 랭킹
    // 베스트셀러
    RANKING_BEST_TOP_BANNER_ROLLINNG("MO_랭킹_베스트셀러", "", ""),
    RANKING_BEST_CATEGORY("MO_랭킹_베스트셀러", "카테고리", ""),
    RANKING_BEST_DETAIL("MO_랭킹_베스트셀러", "필터", "필터"),
    RANKING_BEST_EXCLUDING_SOLD_OUT("MO_랭킹_베스트셀러", "품절제외", "품절제외"),
    RANKING_BEST_PRODUCT("MO_랭킹_베스트셀러", "", ""),
    RANKING_BEST_MORE("MO_랭킹_베스트셀러", "펼쳐보기", "펼쳐보기"),
    RANKING_BEST_HASH_TAG("MO_랭킹_베스트셀러", "해시태그", ""),
    RANKING_BEST_REFRESH_HASH_TAG("MO_랭킹_베스트셀러", "필터 초기화", "필터 초기화"),
    RANKING_BEST_SHARE("MO_랭킹_베스트셀러", "베스트셀러 공유하기", "베스트셀러 공유하기"),
    RANKING_FILTER_TAG ("MO_랭킹_베스트셀러", "필터메뉴", ""),
    RANKING_BEST_DETAIL_FILTER_TAB ("MO_랭킹_베스트셀러", "필터메뉴팝업", ""),
    RANKING_BEST_FILTER_POPUP_CATEGORY ("MO_랭킹_베스트셀러", "필터메뉴팝업_메뉴", ""),
    RANKING_BEST_FILTER_POPUP_BUTTON ("MO_랭킹_베스트셀러", "필터메뉴팝업_하단버튼", ""),
    RANKING_BEST_FILTER_POPUP_EXIT ("MO_랭킹_베스트셀러", "필터메뉴팝업_닫기", "닫기"),

    // 키워드 랭킹
    RANKING_KEYWORD_EXCLUDING_SOLD_OUT("MO_랭킹_키워드랭킹", "품절제외", "품절제외"),
    RANKING_KEYWORD_PRD("MO_랭킹_키워드랭킹", "", ""),
    RANKING_KEYWORD_MORE("MO_랭킹_키워드랭킹", "펼쳐보기", "펼쳐보기"),

    // 트랜드랭킹
    RANKING_RECOMMEND_THEME("MO_랭킹_트랜드랭킹", "", ""),
    RANKING_RECOMMEND_KEYWORD("MO_랭킹_트랜드랭킹", "키워드", ""),
    RANKING_RECOMMEND_EXCLUDING_SOLD_OUT("MO_랭킹_트랜드랭킹", "품절제외", "품절제외"),
    RANKING_RECOMMEND_PRODUCT("MO_랭킹_트랜드랭킹", "", ""),
    RANKING_RECOMMEND_MORE("MO_랭킹_트랜드랭킹", "더보기", "더보기"),
    RANKING_RECOMMEND_SHARE("MO_랭킹_트랜드랭킹", "트랜드랭킹 공유하기", "트랜드랭킹 공유하기"),

    // 추천 랭킹
    RANKING_RECOMMEND_TREND_THEME("MO_랭킹_추천랭킹", "", ""),
    RANKING_RECOMMEND_TREND_KEYWORD("MO_랭킹_추천랭킹", "키워드", ""),
    RANKING_RECOMMEND_TREND_EXCLUDING_SOLD_OUT("MO_랭킹_추천랭킹", "품절제외", "품절제외"),
    RANKING_RECOMMEND_TREND_PRODUCT("MO_랭킹_추천랭킹", "", ""),
    RANKING_RECOMMEND_TREND_MORE("MO_랭킹_추천랭킹", "더보기", "더보기"),
    RANKING_RECOMMEND_TREND_SHARE("MO_랭킹_추천랭킹", "추천랭킹 공유하기", "추천랭킹 공유하기"),

    // 매거진
    // 목록
    MAGAZINE_LIST_CATEGORY("MO_스토리_목록", "카테고리", ""),
    MAGAZINE_LIST_BANNER("MO_스토리_목록", "", ""),
    MAGAZINE_LIST_MORE("MO_스토리_목록", "더보기", "더보기"),
    MAGAZINE_LUST_SHARE("MO_스토리_목록", "스토리목록 공유하기", "스토리목록 공유하기"),

    // 상품형A
    MAGAZINE_TYPE_A_PRD("MO_스토리_상품형A", "", ""),
    MAGAZINE_TYPE_A_ROLLING_PRD("MO_스토리_상품형A", "", ""),
    MAGAZINE_TYPE_A_RELATED_CONTENT("MO_스토리_상품형A", "", ""),
    MAGAZINE_TYPE_A_LIST("MO_스토리_상품형A", "목록", "목록"),
    MAGAZINE_TYPE_A_SHARE("MO_스토리_상품형A", "스토리_상품형A 공유하기", "스토리_상품형A 공유하기"),

    // 상품형 B - 01
    MAGAZINE_TYPE_B01_PRD("MO_스토리_상품형B", "", ""),
    MAGAZINE_TYPE_B01_RELATED_CONTENT("MO_스토리_상품형B", "", ""),
    MAGAZINE_TYPE_B01_LIST("MO_스토리_상품형B", "목록", "목록"),
    MAGAZINE_TYPE_B01_SHARE("MO_스토리_상품형B", "스토리_상품형B_01 공유하기", "스토리_상품형B_01 공유하기"),

    // 상품형 B - 02
    MAGAZINE_TYPE_B02_PRD("MO_스토리_상품형B", "", ""),
    MAGAZINE_TYPE_B02_RELATED_CONTENT("MO_스토리_상품형B", "", ""),
    MAGAZINE_TYPE_B02_LIST("MO_스토리_상품형B", "목록", "목록"),
    MAGAZINE_TYPE_B02_SHARE("MO_스토리_상품형B", "스토리_상품형B_02 공유하기", "스토리_상품형B_02 공유하기"),

    // 상품형C
    MAGAZINE_TYPE_C_DETAIL("MO_스토리_상품형C", "", ""),
    MAGAZINE_TYPE_C_RELATED_CONTENT("MO_스토리_상품형B", "", ""),
    MAGAZINE_TYPE_C_LIST("MO_스토리_상품형C", "목록", "목록"),
    MAGAZINE_TYPE_C_SHARE("MO_스토리_상품형C", "스토리_상품형C 공유하기", "스토리_상품형C 공유하기"),

    // 기사형
    MAGAZINE_NEWS_VIDEO("MO_스토리_기사형", "동영상", "동영상"),
    MAGAZINE_NEWS_RELATED_PRD("MO_스토리_기사형", "", ""),
    MAGAZINE_NEWS_RELATED_CONTENT("MO_스토리_기사형", "", ""),
    MAGAZINE_NEWS_LIST("MO_스토리_기사형", "목록", "목록"),
    MAGAZINE_NEWS_SHARE("MO_스토리_기사형", "스토리_기사형 공유하기", "스토리_기사형 공유하기"),

    // 화보형
    MAGAZINE_ART_NEWS_PRD("MO_스토리_화보형", "", ""),
    MAGAZINE_ART_NEWS_RELATED_CONTENT("MO_스토리_화보형", "", ""),
    MAGAZINE_ART_NEWS_LIST("MO_스토리_화보형", "목록", "목록"),
    MAGAZINE_ART_NEWS_SHARE("MO_스토리_화보형", "스토리_화보형 공유하기", "스토리_화보형 공유하기"),

    // 영상형A
    MAGAZINE_VIDEO_TYPE_A("MO_스토리_영상형A", "동영상", "동영상"),
    MAGAZINE_VIDEO_TYPE_A_PRD("MO_스토리_영상형A", "", ""),
    MAGAZINE_VIDEO_TYPE_A_RELATED_CONTENT("MO_스토리_영상형A", "", ""),
    MAGAZINE_VIDEO_TYPE_A_LIST("MO_스토리_영상형A", "목록", "목록"),
    MAGAZINE_VIDEO_TYPE_A_SHARE("MO_스토리_영상형A", "스토리_영상형A 공유하기", "스토리_영상형A 공유하기"),

    // 영상형B
    MAGAZINE_VIDEO_TYPE_B("MO_스토리_영상형B", "동영상", "동영상"),
    MAGAZINE_VIDEO_TYPE_B_PRD("MO_스토리_영상형B", "", ""),
    MAGAZINE_VIDEO_TYPE_B_RELATED_CONTENT("MO_스토리_영상형B", "", ""),
    MAGAZINE_VIDEO_TYPE_B_LIST("MO_스토리_영상형B", "목록", "목록"),
    MAGAZINE_VIDEO_TYPE_B_SHARE("MO_스토리_영상형B", "스토리_영상형B 공유하기", "스토리_영상형B 공유하기"),

    // 리뷰형
    MAGAZINE_REVIEW_PRD("MO_스토리_리뷰형", "리뷰상품", ""),
    MAGAZINE_REVIEW_RELATED_CONTENT("MO_스토리_리뷰형", "", ""),
    MAGAZINE_REVIEW_LIST("MO_스토리_리뷰형", "목록", "목록"),
    MAGAZINE_REVIEW_SHARE("MO_스토리_리뷰형", "스토리_리뷰형 공유하기", "스토리_리뷰형 공유하기"),

    //검색컨텐츠
    SEARCH_CONTENT("MC_검색후_탭", "검색후_탭", ""),
    SEARCH_CONTENT_STORY("MO_통합검색_콘텐츠", "스토리 컨텐츠", ""),
    SEARCH_CONTENT_RECOMM_STORY("MO_통합검색_콘텐츠", "스토리 추천", "스토리 추천"),

    // 라이브 커머스
    LIVE_COMMERCE_INTRO_COLLECT("MO_V커머스_인트로", "인트로모아보기", "인트로모아보기"),
    LIVE_COMMERCE_INTRO_LOCKER("MO_V커머스_인트로", "인트로보관함가기", "인트로보관함가기"),

    // 팝업
    MAIN_POPUP_BANNER("MO_팝업_이벤트", "팝업_이벤트", ""),
    MAIN_POPUP_MONEY("MO_팝업_자산", "팝업_자산", "자산"),
    MAIN_POPUP_TODAY_CLOSE("MO_팝업_오늘하루닫기", "팝업_오늘하루닫기", "오늘하루닫기"),
    MAIN_POPUP_CLOSE("MO_팝업_닫기", "팝업_닫기","닫기"),

    // 개인화
    // 웰컴배너
    MC_PERSON_WELCOMEBANNER("MO_개인화_웰컴배너", "", ""),
    MC_PERSON_WELCOMEBANNER_TEXT("MO_개인화_웰컴배너", "텍스트링크", ""),

    // 카테고리
    MC_PERSON_CATEGORY("MO_개인화_카테고리", "", ""),
    MC_PERSON_CATEGORY_PRD("MO_개인화_카테고리", "", ""),

    //여행지
    MC_PERSON_TRAVEL_PRD("MO_개인화_여행지", "", ""),

    //출국전꿀템
    MC_PERSON_DEPARTURE_BEFORE_ONE("MO_개인화_출국전꿀템", "출국전꿀템_탭", "출국하루전꿀템"),
    MC_PERSON_DEPARTURE_BEFORE_WEEK("MO_개인화_출국전꿀템", "출국전꿀템_탭", "출국일주일전꿀템"),
    MC_PERSON_DEPARTURE_BEFORE_ONE_PRD("MO_개인화_출국전꿀템", "", ""),
    MC_PERSON_DEPARTURE_BEFORE_WEEK_PRD("MO_개인화_출국전꿀템", "", ""),

    //평균구매액
    MC_PERSON_AVERAGE_PURCHASE("MO_개인화_평균구매액", "", ""),

    //AI상품추천
    MC_PERSON_AI_TAB("MO_개인화_AI상품추천", "", ""),
    MC_PERSON_AI_PRD("MO_개인화_AI상품추천", "", ""),

    // recommend_story
    MC_RECOMMEND_STORY("MO_개인화_추천스토리", "", ""),
    MC_RECOMMEND_STORY_ALL("MO_개인화_추천스토리", "추천스토리_모아보기", "추천스토리_모아보기"),

    //명품관
    MC_EBTQ_BIG_BANNER("MO_명품관_빅배너", "", ""),
    MC_EBTQ_BRAND_LIST_BTN("MO_명품관_브랜드목록보기버튼", "명품관_브랜드목록보기버튼", "명품관_브랜드목록보기버튼"),
    MC_EBTQ_BRAND_BANNER_BTN("MO_명품관_브랜드배너보기버튼", "명품관_브랜드배너보기버튼", "명품관_브랜드배너보기버튼"),
    MC_EBTQ_BRAND_LIST_ITEM("", "", ""),

    //랭킹
    MO_RANKING_MAIN("MO_랭킹_메인", "전체보기", "전체보기"),
    MO_RANKING_MAIN_CLOSE("MO_랭킹_메인", "접기", "접기"),
    MO_RANKING_SUB("MO_랭킹_서브", "", ""),

    //브랜드 사은행사
    MO_EVENT_BRAND("MO_혜택_브랜드 사은행사", "", ""),

    //상품 유닛
    MO_PRODUCT_UNIT("", "", ""),

    MO_RANKING_RELATED_RECOMMEND("MO_홈_랭킹", "랭킹_상품_관련상품더보기_추천상품", ""),

    //product detail
    MO_PRODUCT_DETAIL("MO_상품상세", "", ""),

    //상품상세 혜택
    MO_PRODUCT_DETAIL_TODAY_BENEFIT("MO_상품상세", "오늘의 혜택받기", "오늘의 혜택받기"),
    MO_PRODUCT_DETAIL_BENEFIT_OPEN("MO_상품상세", "최대혜택가", "펼쳐보기"),
    MO_PRODUCT_DETAIL_BENEFIT_CLOSE("MO_상품상세", "최대혜택가", "닫기"),
    MO_PRODUCT_DETAIL_BENEFIT_OFFER_DOWN("MO_상품상세", "다운받기", ""),
    MO_HISTORY ("MO_최근본", "", ""),

    //MO_HOME
    MC_HOME_BIG_BANNER("MO_홈_빅배너", "", ""),
    MC_HOME_CATEGORY("MO_홈_카테고리", "", ""),
    MC_HOME_TODAY_SPECIAL_TAB("MO_홈_오늘만특가", "오늘만특가_탭", ""),
    MC_HOME_TODAY_SPECIAL_GOODS("MO_홈_오늘만특가", "", ""),
    MC_HOME_TODAY_SPECIAL_MORE("MO_홈_오늘만특가", "오늘만특가_모아보기", "모아보기"),
    MC_HOME_TODAY_SPECIAL_BRAND("MO_홈_오늘만특가", "", ""),
    MC_HOME_RANKING_TAG("MO_홈_랭킹", "랭킹_카테고리탭", ""),
    MC_HOME_RANKING_ITEM("MO_홈_랭킹", "", ""),
    MC_HOME_BENEFIT_BANNER("MO_홈_혜택", "", ""),
    MC_HOME_BENEFIT_WEEKLY("MO_홈_혜택", "", ""),
    MC_HOME_BANNER("MO_홈_띠배너", "", ""),
    MC_HOME_CONTENTS("MO_홈_콘텐츠", "", ""),
    MC_HOME_CONTENTS_MORE("MO_홈_콘텐츠", "", ""),
    MC_HOME_CONTENTS_ALWAYS("MO_홈_콘텐츠", "", ""),
    MC_HOME_REVIEW("MO_홈_리뷰", "", ""),
    MC_HOME_MORE_SERVICE("MO_홈_부가서비스", "", ""),
    MC_HOME_POPULAR("MO_홈_인기코너", "", ""),
    MC_HOME_BIG_BANNER_COLLECT("MO_홈_빅배너", "빅배너_모아보기", "모아보기"),
    /**
     * These benefit entries leave the category empty. Several of them differ only by action, and
     * the banner and item entries carry all-empty triples.
     */
    MC_BENEFIT_BANNER("", "", ""),
    MC_BENEFIT_BUBBLE("", "주요혜택바로가기", ""),
    MC_BENEFIT_ON_OFF_TAB("", "온오프탭", ""),
    MC_BENEFIT_EVENT_TAB("", "혜택유형탭", ""),
    MC_BENEFIT_TAG("", "혜택상세유형탭", ""),
    MC_BENEFIT_FILTER("", "필터", ""),
    MC_BENEFIT_ITEM("", "", ""),

    //배너 모아보기 팝업
    MO_BANNER_COLLECT ("MO_홈_빅배너_모아보기", "닫기", "닫기"),

    //핫세일
    HOT_SALE("MO_핫세일", "핫세일", ""),

    //통합 필터 메뉴명
    COMMON_FILTER_UPGRADE_DETAIL_FILTER_TAB("MO_통합검색_", "필터메뉴", ""),
    COMMON_FILTER_UPGRADE_POPUP_CATEGORY("MO_통합검색_", "필터메뉴팝업_메뉴", ""),
    COMMON_FILTER_UPGRADE_POPUP_BUTTON("MO_통합검색_", "필터메뉴팝업_하단버튼", ""),
    COMMON_FILTER_UPGRADE_POPUP_EXIT("MO_통합검색_", "필터메뉴팝업_닫기", "닫기"),

    //세일 필터 메뉴명
    EVENT_SALE_FILTER_TAB("", "필터메뉴", ""),
    EVENT_SALE_FILTER_POPUP_CATEGORY("", "필터메뉴팝업_메뉴", ""),
    EVENT_SALE_FILTER_POPUP_BUTTON("", "필터메뉴팝업_하단버튼", ""),
    EVENT_SALE_FILTER_POPUP_EXIT("", "필터메뉴팝업_닫기", "닫기"),

    // 이벤트 클릭 끝
    EVENT_CLICK_END("", "", ""),

    //MC_홈_랭킹
    MC_HOME_RANKING_VIEW_TOTAL("MO_홈_랭킹", "랭킹_전체보기", "전체보기"),
    MC_HOME_RANKING_VIEW_RELATED("MO_홈_랭킹", "랭킹_상품_관련상품더보기", ""),

    //MC_홈_롤링배너
    MC_HOME_ROLLING_BANNER("MO_홈_롤링배너", "", ""),

    //MC_홈_개인화추천
    MC_HOME_RECOMMEND_AI("MO_홈_개인화추천", "개인화추천_필터", ""),

    //MC_홈_신규브랜드
    MC_HOME_NEW_BRAND("MO_홈_신규브랜드", "신규브랜드_카테고리탭", ""),

    //MC_홈_단독브랜드
    MC_HOME_LOTTE_ONLY_BRAND("MO_홈_단독브랜드", "", ""),

    //MC_홈 선물추천
    MC_HOME_RECOMMGIFT_01("MO_홈_선물추천", "선물추천_테마_전체보기", "전체보기"),
    MC_HOME_RECOMMGIFT_02("MO_홈_선물추천", "선물추천_대상_대상", ""),

    //MC_홈 수기운영
    MC_HOME_TREND("MO_홈_스토리", "", ""),
    /**
     * Empty action with a non-empty label: getEventAction returns "" while getEventLabel returns
     * "전체보기".
     */
    MC_HOME_NEW_PRD("MC_홈_수기운영1", "", "전체보기"),
    MC_HOME_FAMILY_BANNER("MO_홈_패밀리몰배너", "패밀리몰배너_", ""),
    MC_HOME_REVIEW_KEYWORD("MO_홈_키워드리뷰", "리뷰키워드_키워드", ""),

    //MC_혜택
    MC_BENEFIT_BANNER_SETTING_RECOMMEND("", "맞춤혜택설정배너", "맞춤혜택설정배너"),
    MC_BENEFIT_BANNER_BASIC("", "이벤트배너","출석체크"),
    MC_BENEFIT_BANNER_CHOICE("", "이벤트배너",""),
    MC_BENEFIT_POPULAR("", "", ""),
    MC_BENEFIT_SEARCH("", "", ""),

    //MC_혜택_패밀리몰배너
    MC_BENEFIT_FAMILY_BANNER("MO_혜택_패밀리몰배너", "패밀리몰배너_", ""),

    //AI 상품정보 팝업
    PRD_DETAIL_AI_POPUP ("MO_AI상품정보팝업", "팝업노출", "팝업노출"),
    PRD_DETAIL_AI_POPUP_CLOSE ("MO_AI상품정보팝업", "닫기", "닫기"),
    PRD_DETAIL_AI_POPUP_CONFIRM ("MO_AI상품정보팝업", "확인", "확인"),
    PRD_DETAIL_AI_POPUP_OUTSIDE ("MO_AI상품정보팝업", "팝업외부", "팝업외부"),
    /**
     * The semicolon closes the constant list. It is required because fields, methods and a
     * constructor follow.
     */
    ;

    // 클릭 구간 안팎 모두 클릭 이벤트 그룹으로 처리
    public final AnalyticsEvent getEventGroup() {
        // ordinal() is the zero-based declaration index, so the test depends on source order, not
        // on any string. For DEFAULT, eventId is 0 and click_start is 1, so the else branch runs.
        // For CUSTOM_CLICK_EVENT, eventId is 2, inside the bounds, so the first branch runs.
        int eventId = this.ordinal();
        int click_start = AnalyticsEvent2.EVENT_CLICK_START.ordinal();
        // Both bounds are inclusive, so EVENT_CLICK_START and EVENT_CLICK_END themselves fall
        // inside the range.
        if(eventId <= EVENT_CLICK_END.ordinal() && click_start <= eventId){
            return AnalyticsEvent.EVENT_CLICK;
        } else {
            // Reached for DEFAULT, the only constant before the start marker, and for every
            // constant after the end marker. It returns the same value as the first branch.
            return AnalyticsEvent.EVENT_CLICK;
        }
    }

    /**
     * Returns the second constructor argument unchanged. For constants declared with an empty
     * action it returns "", never null for any constant shown.
     */
    public final String getEventAction() {
        return this.eventAction;
    }

    /**
     * Returns the first constructor argument unchanged. For some constants, such as the benefit
     * entries, this is "".
     */
    public final String getEventCategory() {
        return this.eventCategory;
    }

    /**
     * Returns the third constructor argument unchanged. For most constants it is either "" or a
     * copy of the action.
     */
    public final String getEventLabel() {
        return this.eventLabel;
    }

    /**
     * Every constant passes string literals for all three arguments, so each field holds a
     * non-null value after construction.
     */
    @NotNull
    private String eventCategory;
    /**
     * Written only by the constructor and not reassigned anywhere here. Each constant is one
     * shared instance, so these strings are seen by every caller and should stay unchanged after
     * construction.
     */
    @NotNull
    private String eventAction;
    @NotNull
    private String eventLabel;

    /**
     * An enum constructor is implicitly private. It runs once per constant when the class
     * initialises, taking category, action and label in that order.
     */
    AnalyticsEvent2 (String eventCategory, String eventAction, String eventLabel) {
        this.eventCategory = eventCategory;
        this.eventAction = eventAction;
        this.eventLabel = eventLabel;
    }
}
