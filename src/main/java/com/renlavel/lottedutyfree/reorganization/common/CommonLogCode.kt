package com.renlavel.lottedutyfree.reorganization.common

import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.search.result.data.Row

/**
 * Analytics logs of the product lists and the product detail: the rows a search result shows
 * (view_item_list, with the keyword) and one product opened (view_item).
 */
class CommonLogCode {

    /** Sends the product numbers of the rows shown; an empty list is sent as an empty item list. */
    fun sendImpressionLog(rows: List<Row>, keyword: String) {
        AnalyticsTracker.sendEvent(
            "view_item_list",
            listOf(
                "search_term" to keyword,
                "items" to rows.mapNotNull { it.prdNo }.joinToString(",")
            )
        )
    }

    fun logProductView(prdNo: String?, productName: String?, price: String?, categoryPath: String?) {
        AnalyticsTracker.sendEvent(
            "view_item",
            listOf(
                "item_id" to (prdNo ?: ""),
                "item_name" to (productName ?: ""),
                "price" to (price ?: ""),
                "item_category" to (categoryPath ?: "")
            )
        )
    }
}
