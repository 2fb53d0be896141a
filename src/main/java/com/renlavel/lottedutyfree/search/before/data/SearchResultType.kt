/*
 * Row types for search result lists, where num is the value that items such as MagazineItem return
 * as their list view type.
 */
package com.renlavel.lottedutyfree.search.before.data

enum class SearchResultType(val num : Int) {
    MAGAZINE(1001),
    V_LIVE(1002),
    EVENT_ON(2001),
    EVENT_OFF(2002),
    MORE(3002),
    MORE_LIVE(3004),
    TITLE(3003),
    NO_LIST(3007),

    MORE_ON(3004),
    MORE_OFF(3005)
}
