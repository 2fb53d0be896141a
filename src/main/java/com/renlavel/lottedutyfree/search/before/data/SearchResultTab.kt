/*
 * Tabs of the search result screen, plus a NONE value.
 */
package com.renlavel.lottedutyfree.search.before.data

enum class SearchResultTab {
    PRD_TAB,
    CONTENT_TAB,
    EVENT_TAB,
    NONE,
    OFFLINE_TAB
}
