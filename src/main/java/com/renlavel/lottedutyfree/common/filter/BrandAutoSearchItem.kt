package com.renlavel.lottedutyfree.common.filter

import json.JsonKey

data class BrandAutoSearchItem(
    @field:JsonKey("brndNo") val brndNo: String = "",
    @field:JsonKey("brndNm") val brndNm: String = "",
    @field:JsonKey("brndSubNm") val brndSubNm: String = "",
    @field:JsonKey("isndChrCd") val isndChrCd: String = "",
    @field:JsonKey("langIsndChrCd") val langIsndChrCd: String = "",
    @field:JsonKey("checkYn") val checkYn: String = "",
) {
    var isTitle: Boolean = false
    /**
     * Only an exact "Y" counts as checked; the empty default reads false.
     */
    fun checkYnBoolean(): Boolean = checkYn == "Y"

    /**
     * Title rows always return langIsndChrCd; other rows take langIsndChrCd only when
     * isStartWithKorean is true, else isndChrCd.
     */
    fun getInitial(isStartWithKorean: Boolean): String  {
        return if(isTitle) {
            langIsndChrCd
        } else {
            if(isStartWithKorean) {
                langIsndChrCd
            } else {
                isndChrCd
            }
        }
    }
}
