package com.renlavel.lottedutyfree.reorganization.common.data.commonFilter

import q7.c_2

data class BrandAutoSearchItem(
    @c_2("brndNo") val brndNo: String = "",
    @c_2("brndNm") val brndNm: String = "",
    @c_2("brndSubNm") val brndSubNm: String = "",
    @c_2("isndChrCd") val isndChrCd: String = "",
    @c_2("langIsndChrCd") val langIsndChrCd: String = "",
    @c_2("checkYn") val checkYn: String = "",
) {

    var isTitle: Boolean = false
    /**
     * Only exactly "Y" counts as checked. Empty or lowercase values are false.
     */
    fun checkYnBoolean() = checkYn == "Y"
    /**
     * Title rows always use langIsndChrCd, ignoring hasLang.
     */
    fun getInitial(hasLang: Boolean): String = if (isTitle) {
        langIsndChrCd
    } else {
        if(hasLang) langIsndChrCd else isndChrCd
    }
}
