/*
 * Holds one brand entry parsed by Gson, with every field defaulting to an empty string, and picks
 * which initial code the entry is grouped under.
 */
package com.renlavel.lottedutyfree.common.filter

import com.google.gson.annotations.SerializedName

data class BrandAutoSearchItem(
    @field:SerializedName("brndNo") val brndNo: String = "",
    @field:SerializedName("brndNm") val brndNm: String = "",
    @field:SerializedName("brndSubNm") val brndSubNm: String = "",
    @field:SerializedName("isndChrCd") val isndChrCd: String = "",
    @field:SerializedName("langIsndChrCd") val langIsndChrCd: String = "",
    @field:SerializedName("checkYn") val checkYn: String = "",
) {
    var isTitle: Boolean = false
    /**
     * Only the exact string "Y" gives true; empty, lowercase or any other value gives false.
     */
    fun checkYnBoolean(): Boolean = checkYn == "Y"

    /**
     * Title rows always use langIsndChrCd; other rows use langIsndChrCd when isStartWithKorean is
     * true and isndChrCd otherwise.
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
