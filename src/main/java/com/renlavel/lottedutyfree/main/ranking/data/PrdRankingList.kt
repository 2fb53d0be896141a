/*
 * Holds one ranked product read by Gson, with its nested ranking list; it builds an image URL and
 * a Y/N flag, and a click passes the product to the cart helper.
 */
package com.renlavel.lottedutyfree.main.ranking.data

import android.content.res.Resources
import com.renlavel.lottedutyfree.common.util.CartUtils
import app.config.HomeInfoStore
import com.google.gson.annotations.SerializedName

data class PrdRankingList(
    @SerializedName("prdNo")
    val prdNo: String = "",
    @SerializedName("adltPrdYn")
    val adltPrdYn: String = "",
    @SerializedName("prdExpPrioRnk")
    val prdExpPrioRnk: String = "",
    @SerializedName("prdNm")
    val prdNm: String = "",
    @SerializedName("brndNm")
    val brndNm: String = "",
    @SerializedName("prdImgFilePathNm")
    val prdImgFilePathNm: String = "",
    @SerializedName("prdImgNm")
    val prdImgNm: String = "",
    @SerializedName("prdasRankingList")
    val prdasRankingList: List<PrdasRankingList> = arrayListOf(),
    @SerializedName("aclPrdYn")
    val aclPrdYn: String = "",
) {
    /**
     * Declared in the body, so equals, copy and toString ignore it; it starts at 0.
     */
    var index = 0
    fun clickProduct(resources: Resources, isVodRank: Boolean = false) {
        // Only prdNo, adltPrdYn and isVodRank vary; the other arguments are fixed.
        CartUtils.addToCart(
            resources,
            prdNo, "", adltPrdYn,
            "",
            false, isVodRank, false, ""
        )
    }

    /**
     * Joins the three parts with no separator.
     */
    val imgUrl: String
        get() = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl + prdImgFilePathNm + prdImgNm

    /**
     * "Y" or "y" give true; anything else, including "", gives false.
     */
    val isAclPrd: Boolean
        get() = "Y".equals(aclPrdYn, ignoreCase = true)
}
