/*
 * Lists the tracked screens, each with a display name, an empty screen class and an optional
 * user_eid that defaults to empty, and maps every screen to EVENT_VIEW_ITEM.
 */
package app.analytics2

enum class ViewScreen (var screenName : String, var screenClass : String , val user_eid : String? = "") {
    // 메인
    VIEW_MAIN("메인", ""),
    // 통합검색
    VIEW_SEARCH("통합검색", ""),
    // 상품상세
    VIEW_PRODUCT_DETAIL("상품상세", ""),
    // 베스트셀러랭킹
    VIEW_BEST_RANKING("베스트셀러", ""),
    // 트랜드랭킹(키워드랭킹)
    VIEW_TREND_RANKING("트랜드랭킹(키워드랭킹)", ""),
    // 인기품절랭킹
    VIEW_SOLDOUT_RANKING("인기품절상품랭킹", ""),
    // 최근본
    VIEW_HISTORY("최근본", ""),
    // 마이페이지/설정
    VIEW_SETTING("마이샵/설정", ""),
    // 스플래시
    VIEW_SPLASH("스플래시", ""),
    // 햄버거바
    VIEW_CATEGORY("햄버거바", "");

    fun getEventType(): AnalyticsEvent {
        return AnalyticsEvent.EVENT_VIEW_ITEM
    }

}
