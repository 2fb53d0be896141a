package com.renlavel.lottedutyfree.main.ranking.unused.data

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-arg constructor exists and Gson keeps these defaults for
 * keys the response omits.
 */
data class BestFilterInfoList(
    // 추천
    @SerializedName("recommRnkSn")
    var recommRnkSn: String = "",
    // 변환 필터 구분 코드
    @SerializedName("fltrSctCd")
    var fltrSctCd: String = "",
    // 변환 필터 속성
    @SerializedName("fltrAttr")
    var fltrAttr: String = "",
    // 필터 속성 값
    @SerializedName("fltrAttrVal")
    var fltrAttrVal: String = "",


    // 필터 속성 명
    @SerializedName("fltrAttrValNm")
    var fltrAttrValNm: String = "",

    // 필터 속성 키
    @SerializedName("fltrAttrValKey")
    var fltrAttrValKey: String = "",

    // 선택여부
    var selector : Boolean = false
)
