/*
 * Holds one ranked product, filled by Gson from JSON keys named in each SerializedName. It nests
 * its review entries and offers helpers that build the image URL, open the product screen and read
 * the aclPrdYn flag.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import android.content.res.Resources
import app.config.HomeInfoStore
import navigation.ProductNavigator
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
    val prdasRankingList: List<PrdasRankingList> = mutableListOf(),
    @SerializedName("aclPrdYn")
    val aclPrdYn: String = ""
)  {
    /**
     * Declared in the body, so it starts at 0 and is left out of equals, hashCode, copy and
     * toString.
     */
    var index = 0

    fun getImgUrl(): String {
        // Plain concatenation with no separator, so slashes must already be in the parts: "base/"
        // + "p/" + "x.jpg" gives "base/p/x.jpg".
        return HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl + prdImgFilePathNm + prdImgNm
    }

    /**
     * Sends prdNo and adltPrdYn on to the navigator, and passes disableChangeDPTabId through
     * unchanged.
     */
    fun clickProduct(resources: Resources, disableChangeDPTabId: Boolean = false) {
        // the eighth argument is left at its default
        ProductNavigator.navigate(resources, prdNo, "", adltPrdYn, "", false, disableChangeDPTabId, trackingParam = "")
    }

    fun isAclPrd(): Boolean {
        // Matches ignoring case, so "y" and "Y" give true, and empty or any other value gives
        // false.
        return "Y".equals(aclPrdYn, ignoreCase = true)
    }
}
