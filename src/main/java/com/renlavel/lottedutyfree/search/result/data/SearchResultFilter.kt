/*
 * Holds the search filter response bound by Gson: category trees at three depths, brand data,
 * lists of filter codes, price search settings and "Y"/"N" display flags. The category methods
 * link the depth levels by substring containment: a child belongs to a parent when the child's
 * name contains the parent's name. setFullName changes the shared Depth objects in place, giving
 * each one a breadcrumb display name and a link to its parent depth. The is* methods turn the
 * string flags into booleans.
 */
package com.renlavel.lottedutyfree.search.result.data

import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.result.filter.data.Brand
import com.renlavel.lottedutyfree.search.result.filter.data.BrandGLBL
import com.renlavel.lottedutyfree.search.result.filter.data.Category
import com.renlavel.lottedutyfree.search.result.filter.data.Category2
import com.renlavel.lottedutyfree.search.result.filter.data.Category3
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import com.renlavel.lottedutyfree.search.result.filter.data.FilterItemColor
import com.renlavel.lottedutyfree.search.result.filter.data.FilterItemTypeFive
import com.renlavel.lottedutyfree.search.resultmodel.filter.FilterItemTypeSix
import com.google.gson.annotations.SerializedName

/**
 * 필터 데이터 바인딩 객체
 */
data class SearchResultFilter(
    @field:SerializedName("Category")
    var category: Category? = null,
    @field:SerializedName("Category2")
    var category2: Category2? = null,
    @field:SerializedName("Category3")
    var category3: Category3? = null,
    @field:SerializedName("Brand")
    var brand: Brand? = null,
    @field:SerializedName("BrandGLBL")
    var brandGLBL: BrandGLBL? = null,
    @field:SerializedName("PRC_RNG_CD")
    var prcRngCDList: List<FilterItemTypeFive> = arrayListOf(),
    @field:SerializedName("SVMN_USE_RT_RNG_CD")
    var svmnUseRtRgnCDList: List<FilterItemTypeSix> = arrayListOf(),
    @field:SerializedName("FVR_COM_FLTR_CD")
    var fvrComFltrCDList: List<FilterItemTypeFive> = arrayListOf(),
    @field:SerializedName("DSCNT_RT_COM_FLTR_CD")
    var dscntComFltrCDList: List<FilterItemTypeFive> = arrayListOf(),
    @field:SerializedName("PRD_ATTR_COM_FLTR_CD")
    var prdAttrComFltrCDList: List<FilterItemTypeFive> = arrayListOf(),
    @field:SerializedName("CLOR_CD")
    var clorCd: List<FilterItemColor> = ArrayList(),
    @field:SerializedName("SO_EXCL_CD")
    var soExclCDList: List<FilterItemTypeSix> = arrayListOf(),
    @field:SerializedName("CPN_APLY_YN")
    var cpnAplyYNList: List<FilterItemTypeSix> = arrayListOf(),
    @field:SerializedName("ProductOptAttr1")
    var poaDepths: POADepth1? = null,
    @field:SerializedName("ProductOptAttr2")
    var poaDepths2: POADepth2? = null,
    @field:SerializedName("PriceSearch")
    var priceSearch: PriceSearch = PriceSearch(),
    @field:SerializedName("comFltrExpYn01")
    var comFltrExpYn01: String? = "",
    @field:SerializedName("comFltrExpYn02")
    var comFltrExpYn02: String? = "",
    @field:SerializedName("comFltrExpYn03")
    var comFltrExpYn03: String? = "",
    @field:SerializedName("comFltrExpYn05")
    var comFltrExpYn05: String? = "",
    @field:SerializedName("comFltrExpYn06")
    var comFltrExpYn06: String? = "",
    @field:SerializedName("comFltrExpYn08")
    var comFltrExpYn08: String? = "",
    @field:SerializedName("comFltrExpYn10")
    var comFltrExpYn10: String? = "",
) {
    /**
     * 선택한 카테고리에 따른 depth를 가져온다
     */
    fun getCategoryList(selectName: String): ArrayList<Depth> {
        // Finds the depths that match selectName. With an empty name, it returns every depth1.
        // Otherwise it first looks for an exact match among depth1 names, then among depth2 names,
        // and adds the children whose names contain selectName. For example, with "10", an exact
        // depth1 "10" gives ["10", "1001", "1002"] when depth2 holds "1001" and "1002". If nothing
        // matches, the list is empty.
        val result = arrayListOf<Depth>()
        // An empty selection returns the whole first level unfiltered and logs each name.
        if (selectName.isEmpty()) {
            category?.cDepth1?.forEach {
                result.add(it)
                Logger.log("addCategoryFilter ${it.name}")
            }
        } else {
            category?.cDepth1?.forEach {
                if (selectName == it.name) {
                    result.add(it)
                }
            }
            // A non-empty result here means a depth1 matched exactly. Children are chosen with
            // contains, not a prefix test, so any depth2 whose name contains selectName anywhere
            // is added.
            if (result.isNotEmpty()) {
                //두번째 카테고리
                category2?.cDepth2?.let { it2 ->
                    it2.forEach {
                        if (it.name.contains(selectName)) {
                            result.add(it)
                        }
                    }
                }
            } else {
                category2?.cDepth2?.forEach {
                    if (selectName == it.name) {
                        result.add(it)
                    }
                }
                // Depth3 children are searched only when a depth2 name matched exactly. A name
                // that matches no depth1 and no depth2 returns an empty list, even if it appears
                // among depth3 names.
                if (result.isNotEmpty()) {
                    //세번째 카테고리
                    category3?.cDepth3?.let { it3 ->
                        it3.forEach {
                            if (it.name.contains(selectName)) {
                                result.add(it)
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    // Builds depth1 -> list of one-entry maps (depth2 -> its depth3 children), keeping the source
    // order through the linked maps. Every depth1 gets an entry, even with an empty list, but a
    // depth2 with no depth3 children is left out.
    fun getCategoryListUpgrade(): LinkedHashMap<Depth, List<LinkedHashMap<Depth, List<Depth>>>> {
        // 빈 맵을 생성
        val map = linkedMapOf<Depth, List<LinkedHashMap<Depth, List<Depth>>>>()
        category?.cDepth1?.forEach { depth1 ->
            val linkedListMap = arrayListOf<LinkedHashMap<Depth, List<Depth>>>()

            // When category2 or category3 is null, the safe calls yield null and the loop is
            // skipped, so that depth1 maps to an empty list.
            category2?.let { secondCategory ->
                secondCategory.cDepth2.filter {
                    it.name.contains(depth1.name)
                }
            }?.forEach { depth2 ->
                category3?.let { thirdCategory ->
                    thirdCategory.cDepth3.filter {
                        it.name.contains(depth2.name)
                    }
                }?.let {
                    // Wraps each depth2 in its own single-entry map so the list keeps the depth2
                    // order.
                    if (it.isNotEmpty()) {
                        linkedMapOf<Depth, List<Depth>>().apply {
                            this[depth2] = it
                            linkedListMap += this
                        }
                    }
                }
            }
            map[depth1] = linkedListMap
        }

        return map
    }

    /**
     * 각 카테고리 depth의 전체 표시 이름과 상위 depth를 설정한다.
     */
    fun setFullName() {
        // Sets full names top-down. A depth1 "X" stays "X", a depth2 "Y" under it becomes "X > Y",
        // and a depth3 "Z" under that becomes "X > Y > Z". The depth3 text reads the depth2's
        // dispFullName, so the depth2 must be assigned before the inner loop runs.
        category?.cDepth1?.forEach {
            //대분류 데이터에서 fullName는 dispName와 같다.
            it.dispFullName = it.dispName
            // 대분류의 상위 카테고리는 추가되지 않는다.
            it.preDepth = Depth()

            category2?.cDepth2?.forEach { cDepth2 ->
                if (cDepth2.name.contains(it.name)) {
                    cDepth2.dispFullName = "${it.dispFullName} > ${cDepth2.dispName}"
                    cDepth2.preDepth = it
                }

                // This pass sits outside the depth2 match check, so it runs for every depth2 on
                // every depth1 iteration. It uses whatever dispFullName that depth2 holds at that
                // moment.
                category3?.cDepth3?.forEach { cDepth3 ->
                    if (cDepth3.name.contains(cDepth2.name)) {
                        cDepth3.dispFullName = "${cDepth2.dispFullName} > ${cDepth3.dispName}"
                        cDepth3.preDepth = cDepth2
                    }
                }
            }
        }
    }

    // Each flag is true only for the exact, case-sensitive "Y". Null, the "" default, or any other
    // value gives false.
    fun isCategory() = "Y" == comFltrExpYn01

    fun isBrand() = "Y" == comFltrExpYn02

    fun isPrice() = "Y" == comFltrExpYn03

    fun isBenefit() = "Y" == comFltrExpYn05

    fun isPrdStatus() = "Y" == comFltrExpYn06

    fun isSoldOut() = "Y" == comFltrExpYn08

    fun isDiscount() = "Y" == comFltrExpYn10

}
