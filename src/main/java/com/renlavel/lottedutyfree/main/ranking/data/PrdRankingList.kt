package com.renlavel.lottedutyfree.main.ranking.data

import android.content.res.Resources
import com.renlavel.lottedutyfree.common.util.CartUtils
import app.config.HomeInfoStore
import p7.c_2

data class PrdRankingList(
    @c_2("prdNo")
    val prdNo: String = "",
    @c_2("adltPrdYn")
    val adltPrdYn: String = "",
    @c_2("prdExpPrioRnk")
    val prdExpPrioRnk: String = "",
    @c_2("prdNm")
    val prdNm: String = "",
    @c_2("brndNm")
    val brndNm: String = "",
    @c_2("prdImgFilePathNm")
    val prdImgFilePathNm: String = "",
    @c_2("prdImgNm")
    val prdImgNm: String = "",
    @c_2("prdasRankingList")
    val prdasRankingList: List<PrdasRankingList> = arrayListOf(),
    @c_2("aclPrdYn")
    val aclPrdYn: String = "",
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var index = 0
    fun clickProduct(resources: Resources, isVodRank: Boolean = false) {
        CartUtils.openProduct(
            resources,
            prdNo, "", adltPrdYn,
            "",
            false, isVodRank, false, ""
        )
    }

    /**
     * Read fresh from the home info on each access, and joined with no separator: "b/" + "p/" +
     * "x.jpg" gives "b/p/x.jpg".
     */
    val imgUrl: String
        get() = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl + prdImgFilePathNm + prdImgNm

    /**
     * A lowercase "y" also counts; anything else, including "", is false.
     */
    val isAclPrd: Boolean
        get() = "Y".equals(aclPrdYn, ignoreCase = true)
}
