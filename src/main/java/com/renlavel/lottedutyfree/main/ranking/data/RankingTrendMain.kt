/*
 * Holds the ranking and trend main response that Gson fills from the JSON keys and prepares it for
 * display. Most methods change the lists in place. They set selection flags on the review tag and
 * theme lists, rename or insert display corners, number gate banners, and sort products into
 * category buckets by matching each product's dispShopLrclNo to a category's catCd. Order matters:
 * newHomeBestSellerTotalData fills the first category only if its catCd is "-1", which is the code
 * of the item that addTotalTag prepends.
 */
package com.renlavel.lottedutyfree.main.ranking.data

import android.content.Context
import app.lorvorio.CornerItem
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.google.gson.annotations.SerializedName

/**
 * 랭킹 , 트렌드 메인
 */
data class RankingTrendMain(

    @SerializedName("bestCatList")
    var bestCatList: ArrayList<BestCatItem> = ArrayList(),

    @SerializedName("bestPrdList")
    var bestPrdList: List<Product> = ArrayList(),

    @SerializedName("dispConrInfoRsltList")
    var dispConrInfoRsltList: List<DispConrInfoRsltListItem> = ArrayList(),

    @SerializedName("dispShopInfo")
    var dispShopInfo: DispShopInfo = DispShopInfo(),

    @SerializedName("recomTemaCode")
    var recomTemaCode: List<RecomTemaCode> = ArrayList(),

    @SerializedName("prdasCatList")
    var prdasCatList: List<BestCatItem> = ArrayList(),

    @SerializedName("plrtySoCatList")
    var plrtySoCatList: ArrayList<BestCatItem> = ArrayList(),

    @SerializedName("plrtySoPrdList")
    var plrtySoPrdList: List<Product> = ArrayList(),

    @SerializedName("bestPrdListAll")
    var bestPrdListAll: List<Product>? = ArrayList()
) {

    var itemList: MutableList<CornerItem> = mutableListOf()

    private val JJG_CONRID = "plrtySoProduct"
    private val EMPTY = "empty"

    /**
     * When the user is not logged in, every corner whose conrId is "plrtySoProduct" is renamed to
     * "empty", so later lookups by conrId, such as getDispConrNm, no longer find it. When logged
     * in, nothing changes.
     */
    fun setJJgSoldOutLoginCheck() {
        if (!LotteApplication.getInstance().isLoggedInFlag) {
            for (item in dispConrInfoRsltList) {
                item.dispConrInfo.apply {
                    if (conrId == JJG_CONRID) {
                        conrId = EMPTY
                    }
                }
            }
        }
    }


    fun setReviewHashTagFirstItemSelected() {

        // Only index 0 is selected and every other tag is cleared, so after this call
        // getSelectedReviewTagPosition returns 0.
        prdasCatList.forEachIndexed { index, bestCatItem ->
            bestCatItem.selector = index == 0

        }
    }

    fun setFirstItemSelected() {

        if (recomTemaCode.isEmpty()) {
            return
        }

        // Same rule as the review tags: only the first theme is marked selected.
        for ((index, item) in recomTemaCode.withIndex()) {
            recomTemaCode.getOrNull(index)?.let {
                it.selected = index == 0
            }
        }
    }

    /**
     * Counts one more than the number of corners when any exist: 3 corners give 4, and an empty
     * list gives 0.
     */
    val dispConrListSize: Int
        get() = if (dispConrInfoRsltList == null || dispConrInfoRsltList.isEmpty()) {
            0
        } else dispConrInfoRsltList.size + 1

    /**
     * Returns the first selected theme's index. It also returns 0 when nothing is selected, so
     * callers cannot tell that case apart from a selected first theme.
     */
    val selectedPosition: Int
        get() {
            for ((index, item) in recomTemaCode.withIndex()) {
                if (item.selected) {
                    return index
                }
            }
            return 0
        }

    /**
     * Linear search that returns the name of the first corner with a matching conrId, or "" when
     * none matches.
     */
    fun getDispConrNm(cornId: String): String {
        for (item in dispConrInfoRsltList) {
            if (cornId == item.dispConrInfo.conrId) {
                return item.dispConrInfo.dispConrNm
            }
        }
        return ""
    }

    fun getReviewHashTagSelected(): String {
        for (item in prdasCatList) {
            if (item.selector) {
                return item.catCd
            }
        }
        return ""
    }

    fun getReviewHashTagSelectedCategoryName(): String {
        for (item in prdasCatList) {
            if (item.selector) {
                return item.catNm
            }
        }
        return ""
    }

    fun getSelectedReviewTagPosition(): Int {
        for ((index, item) in prdasCatList.withIndex()) {
            if (item.selector) {
                return index
            }
        }
        return 0

    }

    /**
     * Every tag gets the given width, and only the tag at position is selected. An out-of-range
     * position, such as 5 on 3 tags, selects nothing and returns 0.
     */
    fun setReviewHashTagSelected(position: Int, width: Int): Int {
        var prdasCatListPosition = 0

        for ((index, item) in prdasCatList.withIndex()) {

            item.selector = index == position

            item.itemWidth = width

            if (index == position) {

                prdasCatListPosition = position
            }
        }

        return prdasCatListPosition
    }

    /**
     * Numbers gate banner corners 1, 2, 3 in list order on their first group. A banner with no
     * groups does not use up a number.
     */
    fun setGateBannerIdx() {
        var i = 0
        for (item in dispConrInfoRsltList) {
            if (item.dispConrInfo.conrId.startsWith("gateBanner")) {
                item.dispConrInfo.dispConrGrpInfoLst.firstOrNull()?.apply {
                    i++
                    magazineIdx = i
                }
            }
        }
    }

    /**
     * The first category's code is overwritten with "02", and every bucket is emptied before
     * refilling. Each product goes to the first category whose catCd matches its dispShopLrclNo.
     * Products that match no category are dropped.
     */
    fun addBestListData(catList: ArrayList<BestCatItem>, prdList: List<Product>) {

        catList.getOrNull(0)?.catCd = BEST_CATEGORY_TOTAL_CD

        for (item in catList) {
            (item.bestItem as ArrayList<Product>).clear()
        }

        for (item in prdList) {
            for (bestItem in catList) {
                if (bestItem.catCd == item.dispShopLrclNo) {
                    (bestItem.bestItem as ArrayList<Product>).add(item)
                    break
                }
            }
        }
    }

    private fun conrIdMatchData(info: DispConrInfo): Any? = when (info.conrId) {

        //상품평 난 차트
        "reviewRanking" -> {
            null
        }

        else -> {
            null
        }
    }

    /**
     * Works on the list passed in, not the property. If "reviewRanking" is found at index 2, a
     * sticky title copy with the same name goes in at 2 and the ranking corner moves to 3. Each
     * call inserts another copy.
     */
    fun addReviewStickyTitle(dispConrInfoRsltList: MutableList<DispConrInfoRsltListItem>) {
        //상품평 랭킹 존재위치 검색
        val foundIdx = dispConrInfoRsltList.indexOfFirst { "reviewRanking" == it.dispConrInfo.conrId }

        if (foundIdx != -1) {
            DispConrInfoRsltListItem().apply {
                dispConrInfo.apply {
                    conrId = "reviewRankingStickyTitle"
                    dispConrNm = dispConrInfoRsltList[foundIdx].dispConrInfo.dispConrNm
                }
            }.let { item ->
                // 고정노출 아이템 삽입
                dispConrInfoRsltList.add(foundIdx, item)
            }
        }
    }

    /**
     * Prepends a selected total item with code "-1" unless the first code is already "02". A
     * non-empty selected code other than "02" then resets every flag, and a code that matches no
     * category leaves nothing selected.
     */
    fun addTotalTag(context: Context, catList: ArrayList<BestCatItem>, selectedCategoryNo: String = ""): MutableList<BestCatItem> {

        if (catList.getOrNull(0)?.catCd != BEST_CATEGORY_TOTAL_CD) {
            catList.add(0, BestCatItem(context.getString(ResourceIds3.totalCategoryTitle), "-1", "", true))
        }

        if (selectedCategoryNo.length > 0 && selectedCategoryNo != BEST_CATEGORY_TOTAL_CD) {
            for (item in catList) {
                item.selector = selectedCategoryNo == item.catCd
            }
        }
        return catList
    }

    /**
     * Buckets are not cleared first, so calling this again duplicates products. A null
     * bestPrdListAll adds nothing.
     */
    fun newHomeAddBestSellerData() {

        for (item in this@RankingTrendMain.bestPrdListAll ?: ArrayList()) {
            for (data in bestCatList) {
                if (data.catCd == item.dispShopLrclNo) {
                    (data.bestItem as ArrayList<Product>).add(item)
                    break
                }
            }
        }
    }

    /**
     * 베스트 상품 전체를 전체 카테고리에 추가
     */
    fun newHomeBestSellerTotalData() {
        // Acts only on the "-1" total item, which addTotalTag prepends.
        bestCatList.getOrNull(0)?.apply {
            if (catCd == "-1") {
                (bestItem as ArrayList<Product>).addAll(bestPrdList)
            }
        }
    }

    companion object {
        const val BEST_CATEGORY_TOTAL_CD = "02"
    }
}
