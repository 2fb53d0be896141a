/*
 * Holds an event-tab response mapped by Gson and reads or changes the brand and category filter
 * state inside its nested search result. Most methods walk
 * searchResult.searchResult?.result?.lotte?.data and use only element 0, falling back to an empty
 * string or list when any link is null, so callers never get null. The selection, reset and backup
 * methods change the brand, brandGLBL and category objects in place. As a result, the lists
 * returned by the getters show those changes on later calls.
 */
package com.renlavel.lottedutyfree.search.before.data

import com.renlavel.lottedutyfree.search.result.data.Row
import com.renlavel.lottedutyfree.search.result.data.SearchResult
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and Gson keeps these defaults for keys missing from the JSON.
 */
data class EventTab(
    @SerializedName("pagingInfo") var pagingInfo: PagingInfo = PagingInfo(),
    @SerializedName("pagingInfo2") var pagingInfo2: PagingInfo = PagingInfo(),
    @SerializedName("eventOnList") val eventOnList: ArrayList<EventItem> = ArrayList(),
    @SerializedName("eventOffList") val eventOffList: ArrayList<EventItem> = ArrayList(),
    @SerializedName("recommEvtList") val recommEvtList: ArrayList<EventItem> = ArrayList(),
    @SerializedName("searchResult") var searchResult : SearchResult = SearchResult(),
    @SerializedName("eventOnTitle") var eventOnTitle : String = "",
    @SerializedName("eventOffTitle") var eventOffTitle : String = ""
) {

    /**
     * Counts the domestic and GLBL brand depth lists together. For example, 0 domestic and 3 GLBL
     * gives 3, which is true; it is false only when both are empty or absent.
     */
    fun isHaveBrand() = getBrandList().size + getBrandGLBLList().size != 0

    fun getSelectBrandDispName() = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.selectBrandDispName ?: ""

    fun getSelectBrandGLBLDispName() = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.selectBrandDispName ?: ""

    fun getSelectBrandGLBLList() = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.selectBrandList  ?: listOf()

    fun getSelectBranList() = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.selectBrandList ?: listOf()

    fun getBrandGLBLList() = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.bgDepth ?: arrayListOf()

    fun getBrandGLBLInitial() = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.brandIsnd ?: arrayListOf()

    fun getBrandList() = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.bDepth1 ?: arrayListOf()

    fun getBrandInitial() = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.brandIsnd ?: arrayListOf()

    // Rows of the first data block whose collection is "URL", or an empty list
    fun getBannerData(): ArrayList<Row> {
        (searchResult?.searchResult?.result?.lotte?.data ?: arrayListOf()).forEach {
            // Returns on the first match, so later blocks with the same collection name are
            // ignored.
            if (it.collName == "URL") return it.rows
        }
        return arrayListOf()
    }

    /**
     * Copies cDepth1 into a new list, so adding to or removing from the result leaves the source
     * list alone, although the Depth elements are shared.
     */
    fun getCategoryList(selectName: String): ArrayList<Depth> {

        val depthList = ArrayList<Depth>()
        val data = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)

        data?.category?.cDepth1?.let { depthList.addAll(it) }

        return depthList
    }

    /**
     * Builds chip entries only for depths whose isSelected is true, tags each as FilterType.BRAND
     * and keeps a reference to its source Depth.
     */
    fun getSelectBrandList(): List<PoaDepth> {
        val result = ArrayList<PoaDepth>()

        val brandData = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand
        val brandGLBLData = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL

        var brandAry: List<PoaDepth>? = null
        var brandGLBLAry: List<PoaDepth>? = null

        brandData?.bDepth1?.let { depthArray ->
            brandAry = depthArray.filter {
                it.isSelected
            }.map {
                PoaDepth(it.name, it.dispName).apply {
                    listType = FilterType.BRAND
                    depth = it
                }
            }.toList()
        }

        brandGLBLData?.bgDepth?.let { depthArray ->
            brandGLBLAry = depthArray.filter {
                it.isSelected
            }.map {
                PoaDepth(it.name, it.dispName).apply {
                    listType = FilterType.BRAND
                    depth = it
                }
            }.toList()
        }

        // GLBL entries come first, then domestic ones. For example, GLBL [A] and domestic [B, C]
        // give [A, B, C]; an absent or empty group adds nothing.
        if (brandGLBLAry?.isNotEmpty() == true) {
            result.addAll(elements = brandGLBLAry ?: listOf())
        }
        if (brandAry?.isNotEmpty() == true) {
            result.addAll(elements = brandAry ?: listOf())
        }

        return result
    }

    fun onSelectCategory(depth: PoaDepth) {
        searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.category?.onSelected(depth)
    }

    fun onSelectBrand(depth: PoaDepth) {
        val data = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)

        // The same depth goes to both brand groups, because a PoaDepth from getSelectBrandList can
        // come from either list.
        data?.brand?.onSelected(depth)
        data?.brandGLBL?.onSelected(depth)
    }

    /**
     * Clears the selections of all three groups in one call.
     */
    fun optionReset() {
        val data = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)

        data?.brand?.selectReset()
        data?.brandGLBL?.selectReset()
        data?.category?.selectReset()
    }

    fun setFullName() {

        // Sets each first-level category's full display name to its own display name and replaces
        // its parent with a fresh empty Depth.
        searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.category?.cDepth1?.forEach {
            it.dispFullName = it.dispName
            it.preDepth = Depth()
        }
    }

    /**
     * Applies to both brand groups but not to category, matching setSelectRestore below.
     */
    fun setSelectBackUp(){
        searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.setSelectBackUp()
        searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.setSelectBackUp()
    }

    fun setSelectRestore(){
        searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.setSelectRestore()
        searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.setSelectRestore()
    }
}
