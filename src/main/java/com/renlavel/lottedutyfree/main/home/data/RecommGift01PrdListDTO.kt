/*
 * Holds a gift-recommendation response parsed by Gson and builds lists the screen can bind. After
 * parsing, the caller runs the setters: products become corner items, budget tags get a leading
 * "전체" entry plus selection flags, and display corner groups become category items.
 */
package com.renlavel.lottedutyfree.main.home.data

import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.define.CornerType
import app.lorvorio.CornerItem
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
    var cateList = ArrayList<RecommendGift01CatItem>()
    var itemList = ArrayList<CornerItem>()
    var priceTagList = ArrayList<PrcCdList>()   // 구매예산(가격대)

    /**
     * Clearing first lets repeated calls rebuild the list for a new view type instead of appending
     * duplicates.
     */
    fun setPrdCornerList(viewType: CornerType) {
        itemList.clear()

        prdList.forEachIndexed { index, product ->
            itemList.add(CornerItem(
                data = product,
                viewType = viewType.ordinal,
                index = index
            ))
        }
    }

    /** 선물 추천하기 > 구매예산 리스트 ("전체" 항목을 맨 앞에 추가) */
    fun setPriceList(selectedPrice: String) {
        // The tag list is built only once, so later calls just move the selection flag.
        if (priceTagList.isEmpty()) {
            val priceCd = PrcCdList().apply {
                comCd = ""
                comCdTrns = "전체"
            }
            priceTagList.add(priceCd)
            priceTagList.addAll(prcCdList)
        }

        for (priceTag in priceTagList) {
            // Each call marks only tags whose code equals selectedPrice and clears the rest.
            priceTag.selector = priceTag.comCd == selectedPrice
        }
    }

    /** 선물 추천하기 > 카테고리 리스트 */
    fun setCateList(selectedCatCd: String) {
        // Built only when empty, so each item's selector keeps the selectedCatCd of the first
        // call.
        if (cateList.isEmpty())
            dispConrInfo.dispConrGrpInfoLst.forEachIndexed { index, cate ->
                cateList.add(RecommendGift01CatItem(
                    catCd = cate.dispConrNm,
                    catNm = cate.dispConrDesc,
                    catIndex = index,
                    selector = cate.dispConrNm == selectedCatCd
                ))
            }
    }
}
