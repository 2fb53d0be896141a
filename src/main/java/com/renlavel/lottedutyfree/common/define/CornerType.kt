package com.renlavel.lottedutyfree.common.define

/**
 * Each constant is found by its server corner IDs; label is -1 unless given, and 0 is shared by
 * ITEM, EMPTY_LIST and LIST, so label alone does not identify a constant.
 */
enum class CornerType(
    val label: Int = -1,
    val cornerIds: List<String> = emptyList(),
    val typeName: String = ""
) {
    /**
     * Declaration order matters: every finder returns the first match, so a HOME_ entry wins over
     * a later entry that shares its corner ID.
     */
    HOME_BIG_BANNER(cornerIds = listOf("homeMainBanner")),                      // 홈-메인 배너
    HOME_GRID_CATEGORY(cornerIds = listOf("homeCategoryBanner")),               // 홈-카테고리 배너
    HOME_TODAY_PRICE(cornerIds = listOf("homeTodayPrice")),                     // 홈-오늘의 가격변동
    HOME_BEST_SELLER(cornerIds = listOf("homeBestSeller")),                     // 홈-베스트셀러
    HOME_NOW_RANKING(cornerIds = listOf("homeKeywordMenu")),                    // 홈-지금 이 순간 인기 있는 키워드
    HOME_PROMOTION_BANNER(cornerIds = listOf("homePromotionBanner")),           // 홈-강조형 배너(베네핏 전시(온라인관 자동전시))
    HOME_WEEKLY_BENEFIT(cornerIds = listOf("homeWeeklyBenefit")),               // 홈-이주의 혜택전시(온라인관 직접전시)
    HOME_EXHIBITION_REVIEW(cornerIds = listOf("exhibitionReview")),             // 홈-전문가의 Pick! 면세 직구족 사용자 리뷰
    HOME_NEW_BRAND(cornerIds = listOf("homeNewBrand")),                         // 홈-오직 여기서만 만나는 NEW 브랜드
    HOME_RECOMMEND_AI(cornerIds = listOf("homeRecommAI")),                      // 홈-AI추천상품
    HOME_BENEFIT_BANNER(cornerIds = listOf("homeBenefitBanner")),               // 홈-이벤트혜택영역 배너
    HOME_ROLLING_BANNER(cornerIds = listOf("homeRollingBanner")),               // 홈-롤링 배너
    HOME_LOTTE_ONLY_BRAND(cornerIds = listOf("homeOnlyLotteBrand")),            // 홈-백화점에서만 만날 수 있는 브랜드
    HOME_RECOMMEND_GIFT_01(cornerIds = listOf("homeRecommGift01")),             // 홈-백화점 상품권 증정 추천 시드
    HOME_RECOMMEND_GIFT_02(cornerIds = listOf("homeRecommGift02")),             // 홈-백화점 상품권 증정 추천 상품
    HOME_RECOMMEND_TREND(cornerIds = listOf("homeTrend")),                      // 홈-행사중 : 면세 추천 트랜드
    HOME_MANAGE_SALE_01(cornerIds = listOf("homeManageSale01")),                // 홈-행사중 : 04시/18시 반값혜택 Showcase
    HOME_MANAGE_SALE_02(cornerIds = listOf("homeManageSale02")),                // 홈-행사중 : 웬종일 꾸준한 반값혜택 Showcase
    HOME_MANAGE_SALE_03(cornerIds = listOf("homeManageSale03")),                // 홈-행사중 : 금주의 반값세일 구성전시 Showcase
    HOME_REVIEW_KEYWORD_RECOMMEND(cornerIds = listOf("homeReviewKeywordRecomm")),   // 홈-리뷰 키워드 추천 검색어
    HOME_SELECTION_LINE(cornerIds = listOf("homeSectionLine")),                 // 홈 구분선
    HOME_SELECTION_TITLE(cornerIds = listOf("SectionTitle")),                   // 홈 섹션 타이틀

    /**
     * "homeMainBanner" is also HOME_BIG_BANNER's ID, declared earlier, so the finders always
     * return HOME_BIG_BANNER for it and never this constant.
     */
    SHOP_BIG_BANNER(cornerIds = listOf("homeMainBanner")),                       // 매장-메인 빅 배너
    SHOP_GENERAL_MAGAZINE(cornerIds = listOf("generalMagazine")),                // 매장-일반 매거진
    /**
     * "exhibitionReview" duplicates HOME_EXHIBITION_REVIEW, so lookups by ID always return the
     * HOME_ constant instead of this one.
     */
    SHOP_EXHIBITION_REVIEW(cornerIds = listOf("exhibitionReview")),              // 매장-전문가의 Pick
    SHOP_RECOMMEND_PRODUCT(cornerIds = listOf("recomPrd")),                      // 매장-추천 상품
    SHOP_RANKING(cornerIds = listOf("ldfLanking")),                              // 매장-실시간 랭킹
    /**
     * With prefix or contains lookup, "ldfLanking01" first matches SHOP_RANKING's "ldfLanking",
     * declared above; only exact lookup reaches this constant.
     */
    SHOP_RANKING_AJAX(cornerIds = listOf("ldfLanking01")),                       // 매장-실시간 랭킹 통합

    EVENT_BENEFIT_BIG_BANNER(cornerIds = listOf("benefit_big_banner")),                                         //이벤트-혜택 BIG 배너영역
    EVENT_BENEFIT_CORNER_BASIC(cornerIds = listOf("benefit_corner_basic")),                                     //이벤트-혜택 BASIC 코너영역
    EVENT_BENEFIT_CORNER_CUSTOMIZED_BENEFITS(cornerIds = listOf("benefit_corner_customized_benefits")),         //이벤트-혜택 AI 맞춤혜택 배너
    EVENT_BENEFIT_CORNER_CHOICE_ADD(cornerIds = listOf("benefit_corner_choice_add")),                           //이벤트-혜택 추가 가능한 혜택 배너
    EVENT_BENEFIT_CORNER_POPULAR(cornerIds = listOf("benefit_corner_popular")),                                 //이벤트-혜택 지금 많이 찾는 혜택 배너
    EVENT_BENEFIT_CORNER_SEARCH_TITLE(cornerIds = listOf("benefit_corner_search_title")),                       //이벤트-혜택 '이대로 쇼핑하고 혜택 받고 가세요' 배너
    EVENT_BENEFIT_CORNER_SEARCH_BAR(cornerIds = listOf("benefit_corner_search_bar")),                           //이벤트-혜택 검색어 바 배너
    EVENT_BENEFIT_CORNER_SEARCH_TYPE(cornerIds = listOf("benefit_corner_search_type")),                         //이벤트-혜택 검색유형 타입 배너
    EVENT_BENEFIT_CORNER_SEARCH_FILTER_LIST(cornerIds = listOf("benefit_corner_search_filter_list")),           //이벤트-혜택 검색유형 필터 리스트 배너
    EVENT_BENEFIT_BUBBLE(cornerIds = listOf("benefit_bubble")),                                                 //이벤트-혜택 풍선 배너
    EVENT_TAB(cornerIds = listOf("event_tab")),                                                                 //이벤트 탭
    EVENT_BENEFIT_TAB(cornerIds = listOf("event_benefit_tab")),                                                 //이벤트-혜택 탭 배너
    EVENT_BENEFIT_TAG(cornerIds = listOf("event_benefit_tag")),                                                 //이벤트-혜택 태그 배너
    EVENT_BENEFIT_COUPON(cornerIds = listOf("benefit_coupon")),                                                 //이벤트-혜택 구매 및 이용쿠폰 배너

    SALE_TIME_SALE(cornerIds = listOf("onSaleBradaRo")),                        // 세일-타임 세일
    SALE_MANAGE_SALE_01(cornerIds = listOf("onSaleManageSale01")),               // 세일-04시/18시 반값혜택 Showcase
    SALE_MANAGE_SALE_02(cornerIds = listOf("onSaleManageSale02")),               // 세일-웬종일 꾸준한 반값혜택 Showcase
    SALE_MANAGE_SALE_03(cornerIds = listOf("onSaleManageSale03")),               // 세일-금주의 반값세일 구성전시
    SALE_LOUNGE_BRAND_TITLE(cornerIds = listOf("sale_brand_title")),           // 세일 L O U N G E 브랜드 타이틀 배너
    SALE_LIST_TYPE_AREA(cornerIds = listOf("sale_list_type_area")),             // 리스트 형태 보기 타입 등록 엑/셀 코너

    RANKING_TOP_BANNER(cornerIds = listOf("topBanner")),                         // 랭킹-TOP 베네핏 배너
    RANKING_BEST_PRODUCT(cornerIds = listOf("bestProduct")),                     // 랭킹-베스트셀러
    RANKING_RECOMMEND_RANKING(cornerIds = listOf("recommendRanking")),           // 랭킹-실시간 유저 추천 랭킹
    RANKING_RECOMMEND_TREND(cornerIds = listOf("recommendTrend")),               // 랭킹-실시간 유저 추천 트렌드
    RANKING_POPULAR_SOLD_OUT_PRODUCT(cornerIds = listOf("plrtySoProduct")),      // 랭킹-인기 품절 상품
    RANKING_RECOMMEND_THEME(cornerIds = listOf("recommendThema")),               // 랭킹-지금 인기 테마
    RANKING_REVIEW_RANKING(cornerIds = listOf("reviewRanking")),                 // 랭킹-리뷰 많은 랭킹

    PERSONALIZE_WELCOME_BANNER(cornerIds = listOf("welcomeBanner")),             // 개인화-웰컴 백 배너
    PERSONALIZE_LIKE_CATEGORY(cornerIds = listOf("favoriteCatePrd")),            // 개인화-좋아할 만한 이 인기상품
    PERSONALIZE_DEPARTURE(cornerIds = listOf("departBeforeItem")),               // 개인화-출국 전 마지막 기회
    PERSONALIZE_CITY_PRD(cornerIds = listOf("recommendCity")),                   // 개인화-도시 기반 추천 시드 상품
    PERSONALIZE_PAYMENT_EVENT(cornerIds = listOf("favoritePayment")),            // 개인화-페이먼트 이벤트
    PERSONALIZE_AVERAGE_PURCHASE(cornerIds = listOf("recommendAvgOrder")),       // 개인화-나와 비슷한 사람들이 구매한 인기 상품
    PERSONALIZE_AI_PRD(cornerIds = listOf("recommendAI")),                       // 개인화-요즘 인기 있는 AI 추천 상품
    PERSONALIZE_RECOMMEND_STORY(cornerIds = listOf("recommendStory")),           // 개인화-추천 스토리
    PERSONALIZE_CHINA_PERMISSION(cornerIds = listOf("chinaPermission")),         // 개인화-중국 구매대행 허가 상품

    EBTQ_INTRO_BRAND_BANNER(cornerIds = listOf("BrndBnr")),                  // EBTQ-브랜드 #도시로 소개 배너

    /**
     * ITEM, EMPTY_LIST, LIST, GRID and BIG have no corner IDs, and any() over an empty list is
     * false, so no finder ever returns them.
     */
    ITEM(0),                                                                    // 일반 상품 썸네일 형태

    BANNER(
        cornerIds = listOf(
            "gateBanner",                       // 상단 이동형 배너
            "gateBanner01",                     // 상단 이동형 배너
            "gateBanner02",                     // 상단 이동형 배너
            "gateBanner03",                     // 상단 이동형 배너
            "onSaleMarketingBanner",            // 온세일 배너
            "homeAdBanner",                     // 광고 형태 홈 배너
            "adBanner"                          // ai 광고 추천 형태 배너
        )
    ), // 단순 배너 형태

    STICKY(
        cornerIds = listOf(
            "sale_list_sticky",                 // 스티키 헤더형 코너(세일 페이지에서만 사용)
            "reviewRankingStickyTitle",         // 랭킹 탭 스티키 헤더 코너(랭킹 탭에서만 사용)
            "benefit_corner_search_sticky"      // 이벤트-혜택 탭 스티키 검색 헤더 코너(이벤트-혜택 탭에서만 사용)
        )
    ), // 스티키 헤더 형태

    GRADE_BANNER(
        cornerIds = listOf(
            "homeFmallBanner"                   // Fmall display, 백화점 등급배너 ebss 코너
        )
    ), // 백화점 등급 배너 형태 (홈에서만 사용)

    FOOTER(cornerIds = listOf("temp_footer")),                                  // 정보글 형태
    EMPTY(cornerIds = listOf("empty")),                                         // block empty type

    EMPTY_LIST(0),

    LIST(0, cornerIds = listOf(), typeName = "리스트"),

    GRID(1, cornerIds = listOf(), typeName = "썸네일"),

    BIG(2, cornerIds = listOf(), typeName = "이미지강조형"),

    /**
     * The semicolon ends the constant list; it is required because members follow.
     */
    ;

    /**
     * Toggle the corner type in 상품코너
     */
    fun toggle(): CornerType {
        // Only LIST switches to GRID; GRID, BIG and every other constant become LIST, so BIG
        // reaches GRID only after two toggles.
        return when (this) {
            LIST -> GRID
            else -> LIST
        }
    }

    companion object {

        /**
         * Find the enum constant whose [CornerType.cornerIds] contains [cornerId].
         *
         * Note that there could be multiple enum constants having the same [cornerId].
         */
        fun findByCornerId(cornerId: String?): CornerType? {
            // A null or empty ID gives EMPTY, not null; null means a non-empty ID matched nothing.
            return if (cornerId.isNullOrEmpty()) {
                // cornerId가 없는 경우 empty로 판단
                EMPTY
            } else {
                // Exact match, case-sensitive; the first constant in declaration order wins.
                values().find { c -> c.cornerIds.any { it == cornerId } }
            }
        }

        /**
         * Find the enum constant one of whose [CornerType.cornerIds] is a prefix of [cornerId].
         *
         * Note that there could be multiple enum constants having the same [cornerId].
         */
        fun findByCornerIdPrefix(cornerId: String?): CornerType? {
            // As with exact lookup, a null or empty ID gives EMPTY rather than null.
            return if (cornerId.isNullOrEmpty()) {
                EMPTY
            } else {
                // A stored ID that starts the input matches, so "gateBanner02" already matches
                // BANNER through "gateBanner", and longer IDs declared later can be shadowed by
                // shorter ones declared earlier.
                values().find { c -> c.cornerIds.any { cornerId.startsWith(it) } }
            }
        }

        /**
         * Find the enum constant one of whose [CornerType.cornerIds] is contained in [cornerId].
         *
         * Note that there could be multiple enum constants having the same [cornerId].
         */
        fun findByContainedCornerId(cornerId: String?): CornerType? {
            // As with the other finders, a null or empty ID gives EMPTY rather than null.
            return if (cornerId.isNullOrEmpty()) {
                EMPTY
            } else {
                // Looser than the prefix match: a stored ID anywhere in the input counts,
                // case-sensitively, so "homeAdBanner" contains "AdBanner" but does not match
                // "adBanner".
                values().find { c -> c.cornerIds.any { cornerId.contains(it) } }
            }
        }

        /**
         * Convert the view type in the view type response object to the CornerType.
         */
        fun fromTypeCode(type: String): CornerType {
            // Only "01" maps to GRID; every other code, including empty or unknown ones, maps to
            // LIST, so this never returns BIG.
            return when (type) {
                "01" -> GRID
                else -> LIST
            }
        }
    }
}
