/*
 * Holds a gift-recommendation response parsed by Gson; setCateList turns its display corner groups
 * into category items, taking each code from the group's first content entry.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.util.Logger
import app.lorvorio.CornerItem
import com.google.gson.annotations.SerializedName

data class RecommGift02PrdListDTO(
    @SerializedName("prdList")
    var prdList: List<Product> = mutableListOf(),

    @SerializedName("dispConrInfo")
    var dispConrInfo: DispConrInfo = DispConrInfo(),

    @SerializedName("prsnzRecommSctCd")
    var prsnzRecommSctCd: String = "",

    @SerializedName("prcCdList")
    var prcCdList: MutableList<PrcCdList> = mutableListOf()
) {
    var cateList = ArrayList<RecommendGift02CatItem>()
    var itemList = ArrayList<CornerItem>()

    /** 선물 추천하기 > 카테고리 리스트 */
    fun setCateList(selectedCatCd: String) {
        // Filled only on the first call, so later selectedCatCd values don't change the selection
        // flags.
        if (cateList.isEmpty())
            dispConrInfo.dispConrGrpInfoLst.forEachIndexed { index, cate ->
                try {
                    // catIndex keeps the group's position, so a skipped group leaves a gap, e.g.
                    // indexes 0 and 2.
                    cateList.add(RecommendGift02CatItem(
                        catCd = cate.dispConrContInfoLst[0].dispConrContDevInfoList[0].contsDesc,
                        catNm = cate.dispConrNm,
                        catIndex = index,
                        selector = cate.dispConrContInfoLst[0].dispConrContDevInfoList[0].contsDesc == selectedCatCd
                    ))
                } catch (e: Exception) {
                    Logger.e(e.message);
                }
            }
    }
}
