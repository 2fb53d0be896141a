/*
 * Request body for Gson carrying the product number, type code and paging info under the named
 * keys.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response

import com.google.gson.annotations.SerializedName

data class PvListApiBody(

    @SerializedName("prdNo")
    var prdNo: String = "",

    @SerializedName("prdTpSctCd")
    var prdTpSctCd: String = "",

    @SerializedName("pagingInfo")
    val pagingInfo: PagingInfo = PagingInfo("", "")
)
