/*
 * Holds the personalized-page response that Gson fills from JSON, and turns its display corners
 * into view data. getPersonList sorts dispConrInfoRsltList in place, so later lookups over that
 * list see the sorted order. The AI-tag and favourite-category methods change flags and names on
 * the list items they read, and later reads depend on those changes. Call initFavoriteCate before
 * reading the category selection. Call getAiTag before selectedAiTag if the tag names should be
 * the group names. welcomeBannerList copies banner texts onto the groups of a corner the caller
 * passes in.
 */
package com.renlavel.lottedutyfree.main.personal.data

import com.renlavel.lottedutyfree.common.data.dto.PrdCateItem
import com.renlavel.lottedutyfree.common.data.dto.Product
import com.renlavel.lottedutyfree.common.data.dto.display_corner.CommDispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.CommDispShopInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.ranking.data.DispShopInfo
import productview.ListViewTypeProvider
import com.google.gson.annotations.SerializedName

data class PersonInfo(
    @SerializedName("psnWelcomeBannerList")
    var psnWelcomeBannerList: ArrayList<PsnWelcomeBanner> = arrayListOf(),
    @SerializedName("commDispShopInfo")
    val commDispShopInfo: CommDispShopInfo = CommDispShopInfo(),
    @SerializedName("dispConrInfoRsltList")
    val dispConrInfoRsltList: ArrayList<DispConrInfoRsltListItem> = arrayListOf(),
    @SerializedName("commDispConrInfoRsltList")
    val commDispConrInfoRsltList: ArrayList<CommDispConrInfoRsltListItem> = arrayListOf(),
    @SerializedName("dispShopInfo")
    val dispShopInfo: DispShopInfo = DispShopInfo(),
    @SerializedName("psnFavoritePaymentInfo")
    val psnFavoritePaymentInfo: PsnFavoritePaymentInfo = PsnFavoritePaymentInfo(),
    @SerializedName("psnFavoritePaymentEvtList")
    val psnFavoritePaymentEvtList: ArrayList<EventDataItem> = arrayListOf(),
    @SerializedName("psnFavoriteCateTitle")
    val psnFavoriteCateTitle: String = "",
    @SerializedName("psnFavoriteCateList")
    val psnFavoriteCateList: ArrayList<PrdCateItem> = arrayListOf(),
    @SerializedName("psnRecommendAiPrdList")
    var psnRecommendAiPrdList: ArrayList<RecommPrd> = arrayListOf(),
    @SerializedName("psnFavoritePaymentTitle")
    val psnFavoritePaymentTitle: String = "",
    @SerializedName("psnFavoriteCatePrdList")
    var psnFavoriteCatePrdList: ArrayList<Product> = arrayListOf(),
    @SerializedName("psnOneDayPrdList")
    val psnOneDayPrdList: ArrayList<Product> = arrayListOf(),
    @SerializedName("psnOneWeekPrdList")
    val psnOneWeekPrdList: ArrayList<Product> = arrayListOf(),
    @SerializedName("psnDepartBeforeInfo")
    val psnDepartBeforeInfo: PsnDepartBeforeInfo = PsnDepartBeforeInfo(),
    @SerializedName("psnRecommendCityPrdList")
    val psnRecomendCityPrdList: ArrayList<Product> = arrayListOf(),
    @SerializedName("psnRecommendCityInfo")
    val psnRecomendCityInfo: PsnCityInfo = PsnCityInfo(),
    @SerializedName("psnMotionInfo")
    val psnMotionInfo: MotionInfo = MotionInfo(),
    @SerializedName("psnRecommendAvgOrderInfo")
    val psnRecommendAvgOrderInfo: PsnAvgOrderInfo = PsnAvgOrderInfo(),
    @SerializedName("psnRecommendAvgOrderPrdList")
    val psnRecommendAvgOrderPrdList: List<RecommPrd> = arrayListOf(),
    @SerializedName("psnRecommendAiInfo")
    val psnRecommendAiInfo: PsnAiInfo = PsnAiInfo(),
    @SerializedName("psnRecommendStoryList")
    var psnRecommendStoryList: ArrayList<PsnRecommendStoryInfo> = arrayListOf(),
    @SerializedName("noLoginTitle3")
    val noLoginTitle3: String = "",
    @SerializedName("noLoginTitle2")
    val noLoginTitle2: String = "",
    @SerializedName("noLoginTitle1")
    val noLoginTitle1: String = "",
    var cardBannerViewPosition: Int = 0
) {
    // The sort changes dispConrInfoRsltList itself, not a copy. Example: expTrn values "10" and
    // "3" parse to 10 and 3, and 3 - 10 is negative, so "3" comes first. sortWith is stable, so
    // corners with equal expTrn keep their response order.
    fun getPersonList(): ArrayList<ListViewTypeProvider> {
        val list: ArrayList<ListViewTypeProvider> = arrayListOf()
        // order the corners by their expTrn value
        dispConrInfoRsltList.sortWith(Comparator { o1, o2 ->
            (StringUtils.parseIntSafe(o1.dispConrInfo.expTrn) - StringUtils.parseIntSafe(o2.dispConrInfo.expTrn))
        })

        for (item in dispConrInfoRsltList) {
            list.add(item.dispConrInfo)
        }
        return list
    }

    // Returns the first corner whose conrId is "welcomeBanner", or null when no corner has that
    // id.
    fun getWelcomeBanner(): DispConrInfo? {
        dispConrInfoRsltList.forEach {
            if (it.dispConrInfo.conrId == "welcomeBanner") {
                return it.dispConrInfo
            }
        }
        return null
    }

    // Sorting by cnt in descending order, then flagging index 0, leaves the category with the
    // highest count selected. On an empty list nothing is selected. Flags already set are not
    // cleared.
    fun initFavoriteCate() {
        sortCateList()
        psnFavoriteCateList.getOrNull(0)?.selected = true
    }

    // Only the first device item of each group's first content counts as that group's visible tag.
    // Groups with no such item are skipped. Example: selectedIndex 1 over three groups sets the
    // flags to false, true, false and returns the second tag's conrNm. An index that matches no
    // group clears every flag and returns "".
    fun selectedAiTag(selectedIndex: Int): String {
        var selectedName = ""
        dispConrInfoRsltList.forEach {
            if (it.dispConrInfo.conrId == "recommendAI") {
                it.dispConrInfo.dispConrGrpInfoLst?.forEachIndexed { index, grp ->
                    // 현재 보여지는 태그
                    grp.dispConrContInfoLst?.getOrNull(0)?.dispConrContDevInfoList?.getOrNull(0)?.let {
                        it.selected = index == selectedIndex
                        if (index == selectedIndex) {
                            selectedName = it.conrNm
                        }
                    }
                }
            }
        }
        return selectedName
    }

    // These are the same item objects that selectedAiTag reads. Their conrNm is overwritten with
    // the group's dispConrNm, and index is set to the group's position. Skipped groups leave gaps:
    // if groups 0 and 2 have tags, the indexes are 0 and 2. Tags from more than one "recommendAI"
    // corner are all added to one list.
    fun getAiTag(): List<DispConrContDevInfoItem> {
        val tag = ArrayList<DispConrContDevInfoItem>()

        dispConrInfoRsltList.forEach {
            if (it.dispConrInfo.conrId == "recommendAI") {
                it.dispConrInfo.dispConrGrpInfoLst?.forEachIndexed { index, grp ->
                    // 현재 보여지는 태그
                    grp.dispConrContInfoLst?.getOrNull(0)?.dispConrContDevInfoList?.getOrNull(0)?.let {
                        it.conrNm = grp.dispConrNm
                        it.index = index
                        tag.add(it)
                    }
                }
            }
        }

        return tag
    }

    // An index outside the list clears the selection on every category.
    fun selectedCat(selectedIndex: Int) {
        psnFavoriteCateList.forEachIndexed { index, it ->
            it.selected = index == selectedIndex
        }
    }

    // Returns 0 both when the first category is selected and when none is, including when the list
    // is empty.
    fun selectedCatIndex(): Int {
        psnFavoriteCateList.forEachIndexed { index, it ->
            if (it.selected) {
                return index
            }
        }
        return 0
    }

    fun sortCateList() {
        // Lists of size 0 or 1 are left as they are. sortByDescending is stable, so equal counts
        // keep their order.
        if (psnFavoriteCateList.size > 1) {
            psnFavoriteCateList.sortByDescending {
                it.cnt
            }
        }
    }

    // For each banner in response order, every group with a non-empty image URL is checked. A
    // group matches when conrGrpNo equals its dispConrTmplNo and welcomeBannerDispYn is "Y". The
    // three texts are written onto the caller's group items. A group matched by two banners is
    // added twice and ends up with the later banner's texts.
    fun welcomeBannerList(dispConrInfo: DispConrInfo) : ArrayList<DispConrGrpInfoLstItem> {
        val welcomeList = arrayListOf<DispConrGrpInfoLstItem>()

        psnWelcomeBannerList.forEach { welcomeBanner ->
            dispConrInfo.dispConrGrpInfoLst.forEach { dispConrGrpInfoLstItem ->
                if(dispConrGrpInfoLstItem.welcomeBannerImgUrl.isNotEmpty()) {
                    if (welcomeBanner.conrGrpNo == dispConrGrpInfoLstItem.dispConrTmplNo && welcomeBanner.welcomeBannerDispYn == "Y") {
                        dispConrGrpInfoLstItem.welcomeBannerText1 = welcomeBanner.welcomeBannerText1
                        dispConrGrpInfoLstItem.welcomeBannerText2 = welcomeBanner.welcomeBannerText2
                        dispConrGrpInfoLstItem.welcomeBannerText3 = welcomeBanner.welcomeBannerText3
                        welcomeList.add(dispConrGrpInfoLstItem)
                    }
                }
            }
        }
        return welcomeList
    }
}
