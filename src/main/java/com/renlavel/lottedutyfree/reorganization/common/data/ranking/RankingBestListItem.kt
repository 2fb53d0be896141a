/*
 * Carries one page of best-ranked products with their paging info. prdBestList has no default, so
 * callers must pass it, even if only as null.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.Paging
import com.google.gson.annotations.SerializedName

data class RankingBestListItem(
    @SerializedName("pagingInfo")
    var pagingInfo: Paging = Paging(),
    @SerializedName("prdBestList")
    var prdBestList: MutableList<Product>?,
    var soYn:String = "",
) {
}
