/*
 * Defines the single search-keyword label and maps it to EVENT_SEARCH_KEYWORD.
 */
package app.analytics2

enum class SearchKeywordEvent( var searchKeyword : String) {
    SEARCH_RESULT_KEYWORD("검색키워드");

    fun getEventType(): AnalyticsEvent {
        return AnalyticsEvent.EVENT_SEARCH_KEYWORD
    }
}
