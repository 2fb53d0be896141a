package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson can build this through the generated no-arg constructor, and
 * keys missing from the JSON stay "".
 */
data class RecomBestList(
    // 추천 순위 번호
    @SerializedName("recommRnkSn") var recommRnkSn: String = "",
    // 디바이스 코드
    @SerializedName("dvcCd") var dvcCd: String = "",
    // 추천 순위명
    @SerializedName("recommRnkNm") var recommRnkNm: String = "",
    // 이미지 경로
    @SerializedName("imgFilePathNm") var imgFilePathNm: String = "",
    // 이미지 name
    @SerializedName("imgSysFileNm") var imgSysFileNm: String = "",
    // 이미지 full path
    @SerializedName("imgFilePathFullNm") var imgFilePathFullNm: String = "",
    // 이미지 대체 텍스트
    @SerializedName("imgAltCont") var imgAltCont: String = "",
    @SerializedName("expTrn") var expTrn: String = "",
    // 사용여부
    @SerializedName("useYn") var useYn: String = "",
)
