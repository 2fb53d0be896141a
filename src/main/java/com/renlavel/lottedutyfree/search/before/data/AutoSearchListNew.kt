/*
 * Holds the data for the screen shown before a search, parsed by Gson from the JSON keys named in
 * each annotation, and turns `layerRenewList` into pager tab entries. `getPagerList` sorts the
 * layers by `expTrn`, maps each layer URL to a tab type code and keeps at most the first four
 * layers. An empty recent-keyword tab is moved to the end of the list. `getRecentTitle` and
 * `isPagerHaveRecent` scan the same layer list for the recent-keyword layer.
 */
package com.renlavel.lottedutyfree.search.before.data

import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.search.before.data.model.AutoItem
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList

/**
 * Each layer's `searchLayerUrl` names one of these list keys, and that is how a tab is tied to its
 * data.
 */
data class AutoSearchListNew(
    @SerializedName("topCartProductList") val topCartProductList: ArrayList<Product>? = arrayListOf(),
    @SerializedName("recommSrchwList") var recommSrchwList: ArrayList<RecommSrchwItem>? = arrayListOf(),
    @SerializedName("recentKeywordList") val recentKeywordList: ArrayList<RecentKeywordList> = arrayListOf(),
    @SerializedName("topViewProductList") val topViewProductList: ArrayList<Product>? = arrayListOf(),
    @SerializedName("ageBestProductList") val ageBestProductList: ArrayList<AutoSearchPrd> = arrayListOf(),
    @SerializedName("genderBestBrandList") val genderBestBrandList: ArrayList<AutoSearchPrd> = arrayListOf(),
    @SerializedName("topWishProductList") val topWishProductList: ArrayList<Product>? = arrayListOf(),
    @SerializedName("genderBestProductList") val genderBestProductList: ArrayList<AutoSearchPrd> = arrayListOf(),
    @SerializedName("ageBestBrandList") val ageBestBrandList: ArrayList<AutoSearchPrd> = arrayListOf(),
    @SerializedName("topBuyProductList") val topBuyProductList: ArrayList<AutoSearchPrd>? = arrayListOf(),
    @SerializedName("bestProductList") val bestProductList: ArrayList<AutoSearchPrd> = arrayListOf(),
    @SerializedName("bestBrandList") val bestBrandList: ArrayList<AutoSearchPrd> = arrayListOf(),
    @SerializedName("layerRenewList") val layerRenewList: ArrayList<LayerRenewItem> = arrayListOf()
) {
    var autoItem: ArrayList<AutoItem> = ArrayList()

    private fun getRecentTitle(): Pair<String, Int> {
        layerRenewList.forEach {
            if (it.searchLayerUrl == "recentKeywordList") {
                return Pair(it.searchLayerTitle, 0)
            }
        }
        // Returns `("", 0)` when no layer is the recent-keyword layer, but `getPagerList` only
        // calls this after finding one.
        return Pair("", 0)
    }

    fun getPagerList(): ArrayList<Pair<String, Int>> {
        var inputCount = 0
        val list = arrayListOf<Pair<String, Int>>()
        var recentCount: Int
        var isRecent = false

        // order tabs by their display order; missing or non-numeric values count as 0
        if (layerRenewList.size > 1) {
            // `sortBy` reorders `layerRenewList` in place and is stable, so later calls see the
            // sorted order; for example, `expTrn` values "2", "1", "x" sort to "x"(0), "1", "2".
            layerRenewList.sortBy { it.expTrn.toIntOrNull() ?: 0 }
        }

        layerRenewList.forEach {
            // `recentKeywordList` and any unknown URL both get code 0.
            recentCount = when (it.searchLayerUrl) {
                "recommSrchwList" -> 1
                "topWishProductList" -> 2
                "topCartProductList" -> 3
                "topBuyProductList" -> 4
                "topViewProductList" -> 5
                "bestProductList" -> 6
                "bestBrandList" -> 7
                else -> 0
            }
            // Only the first four layers in sorted order are considered; with six layers, the last
            // two are dropped.
            if (inputCount < 4) {
                if (it.searchLayerUrl == "recentKeywordList") {
                    if (recentKeywordList.isNotEmpty()) {
                        list.add(Pair(it.searchLayerTitle, recentCount))
                    } else {
                        // The empty recent layer still uses up one of the four slots, so the list
                        // never grows past four entries.
                        isRecent = true
                    }
                } else {
                    list.add(Pair(it.searchLayerTitle, recentCount))
                }
                inputCount++
            }
        }
        // an empty recent-keyword tab is moved to the end
        if (isRecent) {
            // The appended pair is the first recent layer's title with code 0.
            list.add(getRecentTitle())
        }
        return list
    }

    fun getSearchBeforeItem(): MutableList<List<BeforeSearchItem>> {
        // Wraps `recentKeywordList` as the single page of items.
        return mutableListOf(
            recentKeywordList
        )
    }

    fun isPagerHaveRecent(): Boolean {
        layerRenewList.forEach {
            if (it.searchLayerUrl == "recentKeywordList") {
                return true
            }
        }
        return false
    }
}
