package com.renlavel.lottedutyfree.common.data.dto

import json.JsonKey

data class PrdCateItem (
    @JsonKey("dispShopNo")  var dispShopNo: String = "",        // 전시매장ID
    @JsonKey("treDpth")     var treDpth: Int = 0,               // 트리깊이
    @JsonKey("dispShopNm")  var dispShopNm: String = "",        // 전시매장명
    @JsonKey("cnt")         val cnt : Float = 0F,               // 카테고리 비율
    @JsonKey("hgrnkShopNo") var hgrnkShopNo: String = "",
    @JsonKey("newFlgYn")    var newFlgYn: String = "",          // NEW
    @JsonKey("ageCertDispYn") var ageCertDispYn: String = "",   // 19 아이콘
    @JsonKey("scrnOpenTpCd")    var scrnOpenTpCd: String = "",  //스크린 오픈 타입
    @JsonKey("mvUrl")       var mvUrl: String = "",
    @JsonKey("shopCnctSctCd") var shopCnctSctCd: String = "",   //연결구분코드
    var selected: Boolean = false
) {

    /**
     * Formats cnt to one decimal with the default locale, so 12.34 gives "12.3%" and some locales
     * use a comma.
     */
    fun getCntVal() = "%.1f".format(cnt) + "%"

    /**
     * Only an exact uppercase "Y" counts; empty, "y" or "N" all return false.
     */
    fun is19Icon() = "Y" == ageCertDispYn
    fun isNewIcon() = "Y" == newFlgYn
}
