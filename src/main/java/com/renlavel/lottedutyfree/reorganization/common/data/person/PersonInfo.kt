/*
 * Holds one personalized page response, read by Gson through the @SerializedName keys, and
 * prepares its lists for display. Its methods mostly change shared objects in place rather than
 * making copies. getAiTag and selectedAiTag walk the same "recommendAI" corner groups, and
 * getAiTag sets the group names that selectedAiTag later returns, so getAiTag must run first.
 * getPersonList and sortCateList reorder the backing lists themselves, so later index-based calls
 * such as selectedCat see the sorted order.
 */
package com.renlavel.lottedutyfree.reorganization.common.data.person

import com.renlavel.lottedutyfree.main.personal.data.PsnDepartBeforeInfo
import com.google.gson.annotations.SerializedName
import com.renlavel.lottedutyfree.common.data.display_corner.CommDispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContDevInfoItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.reorganization.common.ListInterface
import com.renlavel.lottedutyfree.common.data.dto.PrdCateItem
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.DispShopInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.CommDispShopInfo
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem

data class PersonInfo(
    @SerializedName("psnWelcomeBannerList")
    val psnWelcomeBannerList: ArrayList<PsnWelcomeBanner> = ArrayList(),
    @SerializedName("commDispShopInfo")
    val commDispShopInfo: CommDispShopInfo = CommDispShopInfo(),
    @SerializedName("dispConrInfoRsltList")
    val dispConrInfoRsltList: ArrayList<DispConrInfoRsltListItem> = ArrayList(),
    @SerializedName("commDispConrInfoRsltList")
    val commDispConrInfoRsltList: ArrayList<CommDispConrInfoRsltListItem> = ArrayList(),
    @SerializedName("dispShopInfo")
    val dispShopInfo: DispShopInfo = DispShopInfo(),
    @SerializedName("psnFavoritePaymentInfo")
    val psnFavoritePaymentInfo: PsnFavoritePaymentInfo = PsnFavoritePaymentInfo(),
    @SerializedName("psnFavoritePaymentEvtList")
    val psnFavoritePaymentEvtList: ArrayList<EventDataItem> = ArrayList(),
    @SerializedName("psnFavoriteCateTitle")
    val psnFavoriteCateTitle: String = "",
    @SerializedName("psnFavoriteCateList")
    val psnFavoriteCateList: ArrayList<PrdCateItem> = ArrayList(),
    @SerializedName("psnRecommendAiPrdList")
    var psnRecommendAiPrdList: ArrayList<RecommPrd> = ArrayList(),
    @SerializedName("psnFavoritePaymentTitle")
    val psnFavoritePaymentTitle: String = "",
    @SerializedName("psnFavoriteCatePrdList")
    var psnFavoriteCatePrdList: ArrayList<Product> = ArrayList(),
    @SerializedName("psnOneDayPrdList")
    val psnOneDayPrdList: ArrayList<Product> = ArrayList(),
    @SerializedName("psnOneWeekPrdList")
    val psnOneWeekPrdList: ArrayList<Product> = ArrayList(),
    @SerializedName("psnDepartBeforeInfo")
    val psnDepartBeforeInfo: PsnDepartBeforeInfo = PsnDepartBeforeInfo(),
    @SerializedName("psnRecommendCityPrdList")
    val psnRecomendCityPrdList: ArrayList<Product> = ArrayList(),
    @SerializedName("psnRecommendCityInfo")
    val psnRecomendCityInfo: PsnCityInfo = PsnCityInfo(),
    @SerializedName("psnMotionInfo")
    val psnMotionInfo: MotionInfo = MotionInfo(),
    @SerializedName("psnRecommendAvgOrderInfo")
    val psnRecommendAvgOrderInfo: PsnAvgOrderInfo = PsnAvgOrderInfo(),
    @SerializedName("psnRecommendAvgOrderPrdList")
    val psnRecommendAvgOrderPrdList: List<RecommPrd> = mutableListOf(),
    @SerializedName("psnRecommendAiInfo")
    val psnRecommendAiInfo: PsnAiInfo = PsnAiInfo(),
    @SerializedName("noLoginTitle3")
    val noLoginTitle3: String = "",
    @SerializedName("noLoginTitle2")
    val noLoginTitle2: String = "",
    @SerializedName("noLoginTitle1")
    val noLoginTitle1: String = "",
    var cardBannerViewPosition: Int = 0
) {
    // Takes the first device item of the first content in each group of every "recommendAI"
    // corner, sets its conrNm and index, and collects it. The index is the group's position,
    // counting groups that were skipped, so groups [A, B with no content, C] yield indexes 0 and
    // 2. The returned objects are the same instances held by the response, so later changes made
    // through selectedAiTag show up in this list.
    fun getAiTag(): List<DispConrContDevInfoItem> {
        val list = ArrayList<DispConrContDevInfoItem>()
        dispConrInfoRsltList.asSequence().filter {
            it.dispConrInfo.conrId == "recommendAI"
        }.forEach { conrInfo ->
            conrInfo.dispConrInfo.dispConrGrpInfoLst?.forEachIndexed { index, dispConrGrpInfoLstItem ->
                val name = dispConrGrpInfoLstItem.dispConrNm
                dispConrGrpInfoLstItem.dispConrContInfoLst?.getOrNull(0)?.let { conrCont ->
                    conrCont.dispConrContDevInfoList.getOrNull(0)?.apply {
                        this.conrNm = name
                        this.index = index
                        list.add(this)
                    }
                }
            }
        }
        return list
    }

    // Sorts dispConrInfoRsltList itself, not a copy, by dispSeq, so every later walk of that list
    // sees display order. The sort is stable, so corners with equal dispSeq keep their response
    // order.
    fun getPersonList(): ArrayList<ListInterface> {
        val list = ArrayList<ListInterface>()
        dispConrInfoRsltList.sortWith(Comparator { first, second ->
            compareValues(first.dispConrInfo.dispSeq, second.dispConrInfo.dispSeq)
        })
        dispConrInfoRsltList.forEach {
            list.add(it.dispConrInfo)
        }
        return list
    }

    // Sorting comes first so that index 0 is the highest-scored category before it is marked
    // selected.
    fun initFavoriteCate() {
        sortCateList()
        psnFavoriteCateList.getOrNull(0)?.let {
            it.isSelected = true
        }
    }

    // Uses the same traversal and group index as getAiTag, so selectIndex must be a value that
    // getAiTag produced. It sets selected on every visited item, leaving exactly one true when a
    // match exists. It returns the conrNm that getAiTag set earlier, or "" when no index matches.
    // If there are several recommendAI corners, the last match wins.
    fun selectedAiTag(selectIndex: Int): String {
        var tag = ""
        dispConrInfoRsltList.asSequence().filter {
            it.dispConrInfo.conrId == "recommendAI"
        }.forEach { conrInfo ->
            conrInfo.dispConrInfo.dispConrGrpInfoLst?.forEachIndexed { index, dispConrGrpInfoLstItem ->
                dispConrGrpInfoLstItem.dispConrContInfoLst?.getOrNull(0)?.let { conrCont ->
                    conrCont.dispConrContDevInfoList.getOrNull(0)?.apply {
                        selected = index == selectIndex
                        if (index == selectIndex) {
                            tag = conrNm
                        }
                    }
                }
            }
        }
        return tag
    }

    // An index outside 0 until size leaves every category unselected.
    fun selectedCat(index: Int) {
        psnFavoriteCateList.forEachIndexed { i, prdCateItem ->
            prdCateItem.isSelected = i == index
        }
    }

    // Returns the first selected position. Both an empty list and a list with nothing selected
    // give 0, the same value as a real selection of the first item.
    fun selectedCatIndex(): Int {
        psnFavoriteCateList.forEachIndexed { i, prdCateItem ->
            if (prdCateItem.isSelected) {
                return i
            }
        }
        return 0
    }

    fun sortCateList() {
        // sortByDescending is stable, so categories with equal scores keep their response order.
        psnFavoriteCateList.sortByDescending { it.score }
    }

    // Pairs each banner with every group whose dispConrTmplNo equals the banner's conrGrpNo, and
    // keeps the pair only when welcomeBannerDispYn is "Y". The output follows banner order first
    // and then group order. The banner texts are written onto the group object itself. If one
    // group matches two banners, it appears twice and holds the second banner's texts.
    fun welcomeBannerList(dispConrInfo: DispConrInfo): ArrayList<DispConrGrpInfoLstItem> {
        val list = ArrayList<DispConrGrpInfoLstItem>()
        psnWelcomeBannerList.forEach { welcomeBanner ->
            dispConrInfo.dispConrGrpInfoLst.forEach { infoLst ->
                if (welcomeBanner.conrGrpNo == infoLst.dispConrTmplNo) {
                    if ("Y" == welcomeBanner.welcomeBannerDispYn) {
                        infoLst.welcomeBannerText1 = welcomeBanner.welcomeBannerText1
                        infoLst.welcomeBannerText2 = welcomeBanner.welcomeBannerText2
                        list.add(infoLst)
                    }
                }
            }
        }
        return list
    }
}
