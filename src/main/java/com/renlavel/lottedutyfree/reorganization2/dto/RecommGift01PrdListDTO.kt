/*
 * Holds a Gson-filled gift recommendation response and builds three display lists from it: adapter
 * rows from prdList, price tags from prcCdList, and category items from the display corner groups.
 * The price and category lists are built only while they are empty, so later calls reuse them.
 */
package com.renlavel.lottedutyfree.reorganization2.dto

import com.renlavel.lottedutyfree.main.home.data.RecommendGift01CatItem
import com.renlavel.lottedutyfree.main.home.data.PrcCdList
import com.renlavel.lottedutyfree.common.ItemViewType
import com.renlavel.lottedutyfree.common.ViewTypeFactory
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.google.gson.annotations.SerializedName

data class RecommGift01PrdListDTO(
    @SerializedName("prdList")
    var prdList: List<Product> = mutableListOf(),
    @SerializedName("dispConrInfo")
    var dispConrInfo: DispConrInfo = DispConrInfo(),
    @SerializedName("prsnzRecommSctCd")
    var prsnzRecommSctCd: String = "",
    @SerializedName("prcCdList")
    var prcCdList: MutableList<PrcCdList> = mutableListOf()
) {
    var cateList: ArrayList<RecommendGift01CatItem> = arrayListOf()
    var itemList: ArrayList<ViewTypeFactory> = arrayListOf()
    var priceTagList: ArrayList<PrcCdList> = arrayListOf()

    /**
     * Clears itemList and rebuilds it on every call, so repeated calls never duplicate rows; three
     * products give rows at positions 0, 1 and 2, all with the view type's ordinal.
     */
    fun setPrdCornerList(viewType: ItemViewType) {
        itemList.clear()
        prdList.forEachIndexed{
            index, product ->
            itemList.add(ViewTypeFactory(null, product, viewType.ordinal, index))
        }
    }

    fun setPriceList(selectedPrice: String) {
        // Built once: an "all" entry followed by the price codes
        if(priceTagList.isEmpty()) {
            // The added tag has an empty comCd, so passing "" to setPriceList selects it.
            val prcCd = PrcCdList().apply {
                this.comCd = ""
                this.comCdTrns = "전체"
            }
            priceTagList.add(prcCd)
            priceTagList.addAll(prcCdList)
        }
        // Runs on every call, so each tag whose comCd equals selectedPrice is marked and all other
        // tags are cleared.
        priceTagList.forEach{
            if(it.comCd == selectedPrice) {
                it.selector = true
            } else {
                it.selector = false
            }
        }
    }

    /**
     * A group is marked selected when its dispConrNm equals selectedCatCd; later calls keep the
     * flags set on the first call.
     */
    fun setCateList(selectedCatCd: String) {
        if(cateList.isEmpty())
            dispConrInfo.dispConrGrpInfoLst.forEachIndexed{
                index, item ->
                cateList.add(RecommendGift01CatItem(item.dispConrNm, item.dispConrDesc, index, (item.dispConrNm == selectedCatCd)))
            }
    }
}
