/*
 * Holds new-brand results and categories matched by position, and builds one flat banner list.
 * addTotalTag is the entry point: it ensures a leading total tag, marks the selection, then fills
 * banners.
 */
package com.renlavel.lottedutyfree.main.home.data

import android.content.Context
import app.res.ResourceIds3
import com.google.gson.annotations.SerializedName

data class HomeNewBrandPrd(
    @SerializedName("newBrndPrdRsltList")
    var newBrndPrdRsltList: List<NewBrndPrdRslt> = ArrayList(),
    @SerializedName("catList")
    var catList: ArrayList<NewBrandCatItem> = ArrayList(),
    var newBrndPrdTotalBannerList: ArrayList<Banner> = ArrayList()
) {
    /**
     * True when no result had banners before defaults were added; it is recomputed on each
     * addTotalTag call.
     */
    var bannerListEmpty = false

    private fun initBrndPrdTotalBannerList() {
        bannerListEmpty = isBannerListEmpty()
        // Cleared first so repeated calls don't duplicate entries.
        newBrndPrdTotalBannerList.clear()
        for ((index, it) in newBrndPrdRsltList.withIndex()) {
            if (it.bannerList.isEmpty()) {
                val defaultBanner = Banner().apply {
                    // This uses the object's catList, not addTotalTag's parameter. Result i maps
                    // to category i, so catList must be at least as long as the results.
                    catCd = catList[index].catCd
                }
                it.bannerList.add(defaultBanner)
            } else {
                it.bannerList.forEach {
                    it?.catCd = catList[index].catCd
                }
            }
        }
        newBrndPrdRsltList.forEach {
            newBrndPrdTotalBannerList.addAll(it.bannerList)
        }
    }

    private fun isBannerListEmpty(): Boolean {
        var bannerListEmpty = true
        newBrndPrdRsltList.forEach {
            if (!it.bannerList.isEmpty()) {
                bannerListEmpty = false
                // This only ends the current lambda call; later items are still visited, which
                // leaves the result unchanged.
                return@forEach
            }
        }
        return bannerListEmpty
    }

    fun addTotalTag(
        context: Context,
        catList: ArrayList<NewBrandCatItem>,
        selectedCategoryNo: String = ""
    ): List<NewBrandCatItem> {
        val category01 = catList.getOrNull(0)
        val isExistTotal = (category01?.catCd == NEW_BRAND_CATEGORY_TOTAL_CD)

        if (!isExistTotal) {
            val totalTag = NewBrandCatItem(
                context.getString(ResourceIds3.totalCategoryLabel),
                NEW_BRAND_CATEGORY_TOTAL_CD,
                "",
                true
            )
            catList.add(0, totalTag)
        }

        // An empty selection or the total code leaves selectors as they are. For example, "05"
        // sets only the item with that code to true.
        if (selectedCategoryNo.isNotEmpty() && selectedCategoryNo != NEW_BRAND_CATEGORY_TOTAL_CD) {
            catList.forEach {
                it.selector = (selectedCategoryNo == it.catCd)
            }
        }


        initBrndPrdTotalBannerList()

        return catList
    }

    companion object {
        const val NEW_BRAND_CATEGORY_TOTAL_CD = "02"
    }
}
