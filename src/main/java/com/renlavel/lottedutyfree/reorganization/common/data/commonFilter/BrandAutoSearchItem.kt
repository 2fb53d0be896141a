/*
 * Holds a brand entry for autocomplete, parsed from JSON. isTitle is set after parsing and decides
 * which initial getInitial returns.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.commonFilter

import com.google.gson.annotations.SerializedName

data class BrandAutoSearchItem(
    @SerializedName("brndNo") val brndNo: String = "",
    @SerializedName("brndNm") val brndNm: String = "",
    @SerializedName("brndSubNm") val brndSubNm: String = "",
    @SerializedName("isndChrCd") val isndChrCd: String = "",
    @SerializedName("langIsndChrCd") val langIsndChrCd: String = "",
    @SerializedName("checkYn") val checkYn: String = "",
) {

    var isTitle: Boolean = false
    /**
     * Only an exact "Y" counts as checked. Any other value, including an empty string, gives
     * false.
     */
    fun checkYnBoolean() = checkYn == "Y"
    /**
     * Title rows always use the language initial, whatever hasLang is.
     */
    fun getInitial(hasLang: Boolean): String = if (isTitle) {
        langIsndChrCd
    } else {
        if(hasLang) langIsndChrCd else isndChrCd
    }
}
