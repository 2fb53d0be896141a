/*
 * Gson model for paging values kept as strings; the JSON key cntPerPage fills curPageCnt.
 */
package com.renlavel.lottedutyfree.productdetail.data.review

import com.google.gson.annotations.SerializedName

data class PagingInfo(
    @SerializedName("curPageNo")
    var curPageNo: String = "",
    @SerializedName("cntPerPage")
    var curPageCnt: String = ""
)
