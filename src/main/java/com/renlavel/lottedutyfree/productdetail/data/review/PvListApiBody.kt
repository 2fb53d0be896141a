package com.renlavel.lottedutyfree.productdetail.data.review

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PagingInfo

import com.google.gson.annotations.SerializedName

//특정상품의 as및 리뷰 리스트 조회 body
data class PvListApiBody(
    @SerializedName("prdNo")
    var prdNo: String = "",
    @SerializedName("prdTpSctCd")
    var prdTpSctCd: String = "",
    @SerializedName("pagingInfo")
    val pagingInfo: PagingInfo = PagingInfo()
)
