/*
 * Holds a post request body of two strings and paging defaulting to EventPaging(1, 100).
 */
package com.renlavel.lottedutyfree.main.ranking.unused.data

import com.renlavel.lottedutyfree.main.sale.data.dto.EventPaging

/**
 * Every field has a default, so a no-argument instance can be filled in afterwards.
 */
data class RankingRecomBestListPostApiBody(
    var recommRnkSn: String = "",
    var pagingInfo: EventPaging = EventPaging(1, 100),
    var soYn: String = ""
) {
}
