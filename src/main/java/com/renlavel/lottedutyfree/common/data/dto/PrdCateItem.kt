/*
 * Holds one category entry parsed by Gson from the listed JSON keys, with unset fields defaulting
 * to empty or zero; helpers format the ratio as a percentage and read "Y" flags as booleans.
 */
package com.renlavel.lottedutyfree.common.data.dto

import com.google.gson.annotations.SerializedName

data class PrdCateItem (
    @SerializedName("dispShopNo")  var dispShopNo: String = "",        // 전시매장ID
    @SerializedName("treDpth")     var treDpth: Int = 0,               // 트리깊이
    @SerializedName("dispShopNm")  var dispShopNm: String = "",        // 전시매장명
    @SerializedName("cnt")         val cnt : Float = 0F,               // 카테고리 비율
    @SerializedName("hgrnkShopNo") var hgrnkShopNo: String = "",
    @SerializedName("newFlgYn")    var newFlgYn: String = "",          // NEW
    @SerializedName("ageCertDispYn") var ageCertDispYn: String = "",   // 19 아이콘
    @SerializedName("scrnOpenTpCd")    var scrnOpenTpCd: String = "",  //스크린 오픈 타입
    @SerializedName("mvUrl")       var mvUrl: String = "",
    @SerializedName("shopCnctSctCd") var shopCnctSctCd: String = "",   //연결구분코드
    var selected: Boolean = false
) {

    /**
     * Rounds to one decimal in the default locale and appends a percent sign, so cnt 12.34 gives
     * "12.3%".
     */
    fun getCntVal() = "%.1f".format(cnt) + "%"

    /**
     * Only an exact "Y" is true; "y", "N" or an empty string gives false.
     */
    fun is19Icon() = "Y" == ageCertDispYn
    fun isNewIcon() = "Y" == newFlgYn
}
