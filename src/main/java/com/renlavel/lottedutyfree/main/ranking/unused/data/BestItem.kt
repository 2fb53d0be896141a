package com.renlavel.lottedutyfree.main.ranking.unused.data

import com.google.gson.annotations.SerializedName

/**
 * prdBestList has no default, so Gson skips the constructor and omitted keys stay null.
 */
data class BestItem(

    // 검색 구분
    @SerializedName("srchSct")
    var srchSct: String= "",

    // 베스트 기준 코드
    @SerializedName("bestStdCd")
    var bestStdCd: String = "",

    // 검색 구분 번호
    @SerializedName("srchSctNo")
    var srchSctNo: String = "",

    @SerializedName("prdBestList")
    var prdBestList : BestPrdList
)
