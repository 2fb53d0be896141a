package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.google.gson.annotations.SerializedName

/**
 * 취향저격 테마 셀렉터 데이터
 */
data class RecomTemaCode(
    @SerializedName("comCdTrns")
    val comCdTrns: String = "",             // 번역 카테고리 명
    @SerializedName("comGrpCd")
    val comGrpCd: String = "",              // 카테고리 코드
    @SerializedName("cdDesc")
    val cdDesc: String = "",                // 카테고리 설명
    @SerializedName("dtlAplyStrtDtime")
    val dtlAplyStrtDtime: String = "",      // 적용 시작 일시
    @SerializedName("comCd")
    val comCd: String = "",                 // 테마 코드
    @SerializedName("comGrpCdTrns")
    val comGrpCdTrns: String = "",          // 번역 카테고리 코드
    var selected: Boolean = false,
    var itemWidth: Int = 0
)
