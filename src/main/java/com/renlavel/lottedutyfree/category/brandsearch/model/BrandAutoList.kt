/*
 * Turns one autocomplete brand entry into a BrandList row by splitting linkurl on underscores and
 * taking values from fixed segment positions, plus the keyword.
 */
package com.renlavel.lottedutyfree.category.brandsearch.model

import com.google.gson.annotations.SerializedName

data class BrandAutoList(
    @SerializedName("linkurl")
    val linkurl :String = "",
    @SerializedName("keyword")
    val keyword :String = "",
    @SerializedName("hkeyword")
    val hkeyword :String = "",
) {
    fun getBrandListData(): BrandList? {

        if(linkurl.split("_").isNullOrEmpty()){
            return null
        }

        // For "a_b_c_d_e_f_g_h_i_j_k_l", segments 7, 8, 9 and 11 are "h", "i", "j" and "l". An
        // index past the end gives "" instead of failing.
        val categoryName10Value =
                linkurl.split("_").getOrNull(8) ?: ""
        val langBrdIndCodeValue =
            linkurl.split("_").getOrNull(11) ?: ""
        val categoryName08Value =
            linkurl.split("_").getOrNull(9) ?: ""
        val langIsndChrCdValue =
            linkurl.split("_").getOrNull(7) ?: ""


        // The segment-11 value is passed as both the first and the seventh argument.
        return BrandList(
            langBrdIndCodeValue,
            categoryName10Value,
            langIsndChrCdValue,
            categoryName08Value,
            "",
            keyword,
            langBrdIndCodeValue,
            ""
        )
    }
}
