/*
 * Holds the same Gson-filled response shape as the first gift DTO, but builds only category items
 * from the display corner groups. cateList is filled only on the first call, while it is still
 * empty.
 */
package com.renlavel.lottedutyfree.reorganization2.dto

import com.renlavel.lottedutyfree.main.home.data.RecommendGift02CatItem
import com.renlavel.lottedutyfree.main.home.data.PrcCdList
import com.renlavel.lottedutyfree.common.ViewTypeFactory
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.util.AppLogger
import com.google.gson.annotations.SerializedName

data class RecommGift02PrdListDTO (
    @SerializedName("prdList")
    var prdList: List<Product> = mutableListOf(),
    @SerializedName("dispConrInfo")
    var dispConrInfo: DispConrInfo = DispConrInfo(),
    @SerializedName("prsnzRecommSctCd")
    var prsnzRecommSctCd: String = "",
    @SerializedName("prcCdList")
    var prcCdList: MutableList<PrcCdList> = mutableListOf()
) {
    var cateList: ArrayList<RecommendGift02CatItem> = arrayListOf()
    var itemList: ArrayList<ViewTypeFactory> = arrayListOf()

    /**
     * Each item takes its code from the first device info of the group's first content entry, and
     * is marked selected when that code equals selectedCatCd. Each item keeps its group's
     * position, so skipped groups leave gaps: if group 1 of three is skipped, the items have
     * indices 0 and 2.
     */
    fun setCateList(selectedCatCd: String) {
        if(cateList.isEmpty())
            dispConrInfo.dispConrGrpInfoLst.forEachIndexed{
                index, item ->
                // Groups without content entries are skipped and logged
                try {
                    cateList.add(RecommendGift02CatItem(
                        item.dispConrContInfoLst[0].dispConrContDevInfoList[0].contsDesc,
                        item.dispConrNm, index, (item.dispConrContInfoLst[0].dispConrContDevInfoList[0].contsDesc == selectedCatCd)))
                } catch (e: Exception) {
                    // An empty content list or device list throws here, and the loop then goes on
                    // to the next group.
                    AppLogger.d(e.message)
                }

            }
    }
}
