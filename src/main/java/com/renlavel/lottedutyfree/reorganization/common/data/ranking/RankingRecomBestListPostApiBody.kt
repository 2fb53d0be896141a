/*
 * Groups the fields of a ranking best-list POST body; every field is mutable and has a default.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model.EventPaging

data class RankingRecomBestListPostApiBody(
    var recommRnkSn : String = "",
    var pagingInfo: EventPaging = EventPaging(1,100),
    var soYn : String = ""
)
