/*
 * Gson fills the count, paging info and item list from the named JSON keys, each with an empty
 * default.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response

import com.google.gson.annotations.SerializedName

class PrdasPvListResponse(
    @SerializedName("prdasPvToCnt")
    val prdasPvToCnt: String = "",

    @SerializedName("prdasPvPagingInfo")
    val prdasPvPagingInfo: PrdasPagingInfo = PrdasPagingInfo(),

    @SerializedName("prdasPvList")
    val prdasPvList: ArrayList<PrdAs> = arrayListOf()
){
    /**
     * Builds a new list with the same items in the same order, so callers can change it without
     * touching prdasPvList; an empty source gives an empty list.
     */
    fun getPvList(): ArrayList<PrdAs> {
        val prdAsList = arrayListOf<PrdAs>()
        if(prdasPvList.isNotEmpty()){
            for(item in prdasPvList){
                prdAsList.add(item)
            }
        }
        return prdAsList
    }
}
