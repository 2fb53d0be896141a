/*
 * Holds the ranking-trend main response deserialized by Gson, and prepares its lists for tab
 * display: it prepends a total category tab, counts recommended-corner tabs, and reads or resets
 * which recommended theme code is selected.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.ranking

import com.renlavel.lottedutyfree.main.ranking.data.RecomTemaCode

import com.renlavel.lottedutyfree.category.model.DispConrInfoRslt
import android.content.Context
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RankingTrendMain(
    @SerializedName("bestCatList")
    var bestCatList: ArrayList<BestCatItem> = ArrayList(),

    @SerializedName("bestPrdList")
    var bestPrdList: List<Product> = ArrayList(),

    @SerializedName("dispConrInfoRsltList")
    var dispConrInfoRsltList: List<DispConrInfoRslt> = ArrayList(),

    @SerializedName("dispShopInfo")
    var dispShopInfo: DispShopInfo = DispShopInfo(),

    @SerializedName("recomTemaCode")
    var recomTemaCode: List<RecomTemaCode> = ArrayList()
) {
    fun addTotalTag(context: Context): List<BestCatItem> {
        // An empty list also takes this branch, since getOrNull yields null; the list is changed
        // in place and returned.
        if(bestCatList.getOrNull(0)?.catCd != "02"){
            val totalRedius: String = context.getString(R.string.mfdp10_0002)
            // The total tab gets its label from a string resource and the category code "-1".
            val totalItem = BestCatItem(totalRedius, "-1", "", true)
            bestCatList.add(0, totalItem)
        }
        return bestCatList
    }

    /**
     * 추천 카테고리 목록의 실제 size보다 탭사이즈가 1개 더 추가
     */
    fun getDispConrListSize() = if (dispConrInfoRsltList.isNotEmpty()) dispConrInfoRsltList.size + 1 else 0
    /**
     * Returns the index of the first selected theme code, e.g. 2 for [false, false, true].
     */
    fun getSelectedPosition():Int{
        var position = 0
        recomTemaCode.forEach {
            if(it.selected)
                return position
            ++position
        }
        // This also covers an empty list or no selection, so it reads the same as a selected first
        // item.
        return 0
    }

    /**
     * Selects index 0 and clears every other flag; an empty list is left untouched.
     */
    fun setFirstItemSelected(){
        if(recomTemaCode.isEmpty()) return
        var position = 0
        recomTemaCode.forEach {
            recomTemaCode.getOrNull(position)?.let {item ->
                item.selected = position == 0
            }
            ++position
        }
    }
}
