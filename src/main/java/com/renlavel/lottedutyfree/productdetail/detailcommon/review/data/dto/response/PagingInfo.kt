/*
 * Holds Gson paging fields as strings; curPageCnt maps to the JSON key cntPerPage, and both
 * default empty.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response

import com.google.gson.annotations.SerializedName

data class PagingInfo(
    @SerializedName("curPageNo")
    var curPageNo: String = "",

    @SerializedName("cntPerPage")
    var curPageCnt: String = ""
)
