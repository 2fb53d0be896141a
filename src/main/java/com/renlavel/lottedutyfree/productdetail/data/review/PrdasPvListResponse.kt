/*
 * Gson model for a review list response that holds a count string, paging info and a list of PrdAs
 * entries, and hands the list out through getPvList.
 */
package com.renlavel.lottedutyfree.productdetail.data.review

import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasPagingInfo

class PrdasPvListResponse(
    @SerializedName("prdasPvToCnt")
    val prdasPvToCnt: String = "",
    @SerializedName("prdasPvPagingInfo")
    val prdasPvPagingInfo: PrdasPagingInfo = PrdasPagingInfo(),
    @SerializedName("prdasPvList")
    val prdasPvList: ArrayList<PrdAs> = ArrayList<PrdAs>()
) {
    /**
     * Builds a new list holding the same PrdAs objects, so callers can add or remove entries
     * without changing prdasPvList; an empty source gives an empty list.
     */
    fun getPvList(): ArrayList<PrdAs> {
        val prdAsList = ArrayList<PrdAs>()
        if (this.prdasPvList.isNullOrEmpty().not()) {
            for (item in prdasPvList) {
                prdAsList.add(item)
            }
        }
        return prdAsList
    }
}
