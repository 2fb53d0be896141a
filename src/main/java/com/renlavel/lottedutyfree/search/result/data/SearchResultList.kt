/*
 * Holds a search response whose fields Gson fills by their serialized names, and adds helpers that
 * pull values out of that response for the result screens. The tab to open is taken from the text
 * before the first underscore of the nested condition collection, and result rows come from the
 * first entry of the lotte data list. Filter helpers work on three optional groups (poaDepths2,
 * brand, brandGLBL); when a group is missing they return an empty list, an empty string or do
 * nothing. Brand selections should be saved with setSelectBackUp before a reset and put back with
 * setSelectRestore afterwards. goWebViewActivity opens the first row's link in SubWebActivity.
 */
package com.renlavel.lottedutyfree.search.result.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.renlavel.lottedutyfree.category.brandsearch.model.BrandList
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.main.ranking.data.DispShopInfo
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import com.renlavel.lottedutyfree.subweb.SubWebActivity

import app.res.ResourceIds3

import com.google.gson.annotations.SerializedName

import app.link.UrlEvent

data class SearchResultList(
    @SerializedName("chanelShopNo")
    var chanelShopNo: String = "",
    @SerializedName("onlGrdCd")
    var onlGrdCd: String = "",

    @SerializedName("searchResult")
    var searchResult: SearchResult? = null,

    @SerializedName("pagingInfo")
    var pagingInfo: PagingInfo? = null,

    @SerializedName("searchFilter")
    var searchResultFilter: SearchResultFilter? = null,

    @SerializedName("commonLocale")
    var commonLocale: CommonLocale? = null,

    @SerializedName("regYn")
    var regYn: String = "",

    @SerializedName("connectionWordList")
    var connectionWordList: List<ConnectionWordList> = mutableListOf(),

    @SerializedName("spell_YN")
    var spell_YN: String = "",

    @SerializedName("dispShopInfo")
    var dispShopInfo: DispShopInfo = DispShopInfo(),

    @SerializedName("recommMgznBanner")
    var recommMgznBanner: MutableList<RecommMgznBanner>? = null,

    @SerializedName("searchBrandBannerList")
    var searchBrandBannerList: MutableList<BrandList>? = null
) {
    /**
     * Takes the collection text up to the first underscore and maps it to a tab, so "GOODS_KO"
     * gives PRD_TAB; a null anywhere in the chain, or an unknown prefix, gives NONE.
     */
    fun checkMoveTab(): SearchResultTab {
        return when (searchResult?.searchResult?.condition?.collection?.split("_")?.getOrNull(0)) {
            "OFFGOODS" -> {
                SearchResultTab.OFFLINE_TAB
            }
            "GOODS" -> {
                SearchResultTab.PRD_TAB
            }
            "THEMA" -> {
                SearchResultTab.CONTENT_TAB
            }
            "EVENT" -> {
                SearchResultTab.EVENT_TAB
            }
            else -> {
                SearchResultTab.NONE
            }
        }

    }

    /**
     * Example: rows present but collection "EVENT_X" gives true, because the tab is not PRD_TAB.
     */
    fun checkRequestFailKeyword(): Boolean {
        //검색결과가 없거나(data 배열), 상품TAB이 아닌나머지TAB으로 보낸 경우 키워드를 변경한다
        return row.isEmpty() || checkMoveTab() != SearchResultTab.PRD_TAB
    }

    fun collectionNameIsUrl(): Boolean {
        // Unlike checkMoveTab, this needs searchResult to be set; the !! throws when it is null.
        val arr = searchResult!!.searchResult.condition.collection.split("_".toRegex())
        val data = arr[0]
        return "URL" == data
    }

    val collectionName: String
        get() {
            // Gives the same prefix checkMoveTab matches on, as raw text; for example "URL_A"
            // gives "URL". Needs searchResult to be set, like collectionNameIsUrl.
            val arr = searchResult!!.searchResult.condition.collection.split("_".toRegex())
            return arr[0]
        }

    fun getFlteCD() : String {
        val flteCD = searchResultFilter?.poaDepths2?.getFlteCD()
        // Null and empty both become "", and after this check the value is known to be a non-null
        // String.
        if (flteCD.isNullOrEmpty()) return ""
        return flteCD
    }

    fun getPrdOptItemCD() : String {
        val prdOptItemCD = searchResultFilter?.poaDepths2?.getPrdOptItemCD()
        if (prdOptItemCD.isNullOrEmpty()) return ""
        return prdOptItemCD
    }

    /**
     * Gives the department code from commonLocale, or "" when commonLocale or its code is null.
     */
    val commonLocalDprtCd: String
        get() {
            return if (commonLocale?.dprtCd != null) {
                commonLocale?.dprtCd!!
            } else ""
        }

    /**
     * Only the first data entry is read. When it is missing, a new empty list is built on every
     * call, so items added to that fallback list are not kept.
     */
    val row: ArrayList<Row>
        get() {
            return searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.rows ?: ArrayList()
        }

    val selectedBrandList: List<Depth>
        get() = if (searchResultFilter == null || searchResultFilter?.brand == null ||
            searchResultFilter?.brand?.selectBrandList == null
        ) {
            emptyList()
        } else searchResultFilter?.brand?.selectBrandList!!

    /**
     * Same source and result as selectedBrandList.
     */
    val selectBranList: List<Depth>
        get() = if (searchResultFilter == null || searchResultFilter?.brand == null ||
            searchResultFilter?.brand?.selectBrandList == null
        ) {
            emptyList()
        } else searchResultFilter?.brand?.selectBrandList!!

    /**
     * Unselected brand tree for the regular brand filter; a missing group gives a new, changeable
     * ArrayList rather than emptyList().
     */
    val brandList: List<Depth>
        get() = if (searchResultFilter == null || searchResultFilter?.brand == null ||
            searchResultFilter?.brand?.bDepth1 == null
        ) {
            ArrayList()
        } else searchResultFilter?.brand?.bDepth1!!

    val brandInitial: List<Depth>
        get() = if (searchResultFilter == null || searchResultFilter?.brand == null ||
            searchResultFilter?.brand?.brandIsnd == null
        ) {
            ArrayList()
        } else searchResultFilter?.brand?.brandIsnd!!

    /**
     * Same lookup as brandList, but on the brandGLBL group and its bgDepth tree.
     */
    val brandGLBLList: List<Depth>
        get() = if (searchResultFilter == null || searchResultFilter?.brandGLBL == null ||
            searchResultFilter?.brandGLBL?.bgDepth == null
        ) {
            ArrayList()
        } else searchResultFilter?.brandGLBL?.bgDepth!!

    val selectBrandGLBLList: List<Depth>
        get() = if (searchResultFilter == null || searchResultFilter?.brandGLBL == null ||
            searchResultFilter?.brandGLBL?.selectBrandList == null
        ) {
            emptyList()
        } else searchResultFilter?.brandGLBL?.selectBrandList!!

    val brandGLBLInitial: List<Depth>
        get() = if (searchResultFilter == null || searchResultFilter?.brandGLBL == null ||
            searchResultFilter?.brandGLBL?.brandIsnd == null
        ) {
            ArrayList()
        } else searchResultFilter?.brandGLBL?.brandIsnd!!


    /**
     * Clears selections in all three filter groups; groups that are null are skipped.
     */
    fun optionReset() {
        searchResultFilter?.poaDepths2?.selectReset()
        searchResultFilter?.brand?.selectReset()
        searchResultFilter?.brandGLBL?.selectReset()
    }

    // 복원용 백업 데이터 만든다. 필터에서 편집한 항목을 담아놓는것.
    fun setSelectBackUp() {
        // Only the brand and brandGLBL groups are backed up here. Selections under poaDepths2 are
        // not saved, so setSelectRestore does not bring them back.
        searchResultFilter?.brand?.setSelectBackUp()
        searchResultFilter?.brandGLBL?.setSelectBackUp()
    }

    // 복원용 백업 데이터 적용한다. 필터에서 바텀시트로 넘어온 뒤 reset 되는 항목을 백업해둔데이터로 다시 적용.
    fun setSelectRestore() {
        searchResultFilter?.brand?.setSelectRestore()
        searchResultFilter?.brandGLBL?.setSelectRestore()
    }

    // 타이틀바 용 디스플레이 네임
    val selectBrandDispName: String
        get() = if (searchResultFilter == null || searchResultFilter?.brand == null ||
            searchResultFilter?.brand?.selectBrandDispName == null
        ) {
            ""
        } else searchResultFilter?.brand?.selectBrandDispName!!


    //타이틀바 디스플레이네임 글로벌
    val selectBrandGLBLDispName: String
        get() = if (searchResultFilter == null || searchResultFilter?.brandGLBL == null ||
            searchResultFilter?.brandGLBL?.selectBrandDispName == null
        ) {
            ""
        } else searchResultFilter?.brandGLBL?.selectBrandDispName!!

    // 타이틀바 선택한 브랜드명
    val selectBrandList: List<PoaDepth>
        get() {
            // Turns each selected Depth in both brand trees into a PoaDepth tagged BRAND. The
            // source Depth is kept on it so the chip can be matched back to its tree.
            val brandPoaList = ArrayList<PoaDepth>()
            val brandList = if (searchResultFilter == null || searchResultFilter?.brand == null ||
                    searchResultFilter?.brand?.bDepth1 == null
            ) {
                null
            } else searchResultFilter?.brand?.bDepth1!!.filter(Depth::isSelected).map<Depth, PoaDepth> {
                val poaDepth = PoaDepth(it.name, it.dispName)
                poaDepth.listType = FilterType.BRAND
                poaDepth.depth = it
                poaDepth
            }

            val brandGLBLList = if (searchResultFilter == null || searchResultFilter?.brandGLBL == null ||
                    searchResultFilter?.brandGLBL?.bgDepth == null
            ) null else searchResultFilter?.brandGLBL?.bgDepth!!.filter(Depth::isSelected).map<Depth, PoaDepth> {
                val poaDepth = PoaDepth(it.name, it.dispName)
                poaDepth.listType = FilterType.BRAND
                poaDepth.depth = it
                poaDepth
            }

            // Global brands go first. For example, a selected global "A" and a selected regular
            // "B" give [A, B].
            if (brandGLBLList != null && brandGLBLList.isNotEmpty()) {
                brandPoaList.addAll(brandGLBLList)
            }

            if (brandList != null && brandList.isNotEmpty()) {
                brandPoaList.addAll(brandList)
            }
            return brandPoaList
        }

    val selectOptionList: List<PoaDepth>
        get() {
            // getSelectOptionList is called twice, once for the null check and once for the
            // result.
            if (searchResultFilter == null || searchResultFilter?.poaDepths2 == null || searchResultFilter?.poaDepths2?.getSelectOptionList() == null
            ) {
                return ArrayList()
            }
            return searchResultFilter?.poaDepths2?.getSelectOptionList()!!
        }

    /**
     * Unlike row, this scans every data entry, not just the first one. It returns the rows of the
     * first entry whose collName is "URL", or an empty list when there is none.
     */
    fun getBannerData(): ArrayList<Row> {
        val dataList: List<Result.Data> = searchResult?.searchResult?.result?.lotte?.data
            ?: ArrayList<Result.Data>()
        for (dataObj in dataList) {
            if (dataObj.collName == "URL") {
                return dataObj.rows
            }
        }
        return ArrayList()
    }

    /**
     * 설명 : 서버에서 받은 링크를 클릭했을때 내부웹뷰로 링크를 연결한다.
     */
    fun goWebViewActivity(context: Context) {
        // Only the first row's CNCT_URL is used; an empty row list or an empty URL does nothing.
        var cnctURL: String
        if (!row.isEmpty()) {
            cnctURL = row[0].CNCT_URL
            if (!TextUtils.isEmpty(cnctURL)) {
                val urlEvent = UrlEvent(cnctURL)
                val intent = Intent(context, SubWebActivity::class.java)
                val linkUrl = urlEvent.getUrl()
                intent.putExtra("linkUrl", linkUrl)
                // A target of -1 starts the screen with request code 1001, and any other target
                // uses 1003. If context is not an Activity, the as? cast gives null and nothing is
                // started.
                if (urlEvent.target == -1) {
                    (context as? Activity)?.startActivityForResult(intent, 1001)
                } else {
                    (context as? Activity)?.startActivityForResult(intent,
                                                                    1003)
                }
            }
        }
    }

    /**
     * True as soon as the data list exists, even if it holds no entries.
     */
    val isHaveData: Boolean
        get() = searchResult?.searchResult?.result?.lotte?.data != null

    //맞춤검색인지 구분 하는 함수
    fun getSpellYnFlag(): String {
        // Gives "" when the spell flag is null.
        return if (searchResult?.searchResult?.condition?.spellYn == null) "" else searchResult?.searchResult?.condition?.spellYn!!
    }

    fun getSpelledWord(): String {
        // Gives "" when the spell word is null.
        return if (searchResult?.searchResult?.common?.spellWord == null) "" else searchResult?.searchResult?.common?.spellWord!!
    }

    fun getSelectName(poaDepth: PoaDepth): String {
        // Gives "" when poaDepths2 is missing or the lookup gives null.
        return searchResultFilter?.poaDepths2?.getSelectName(poaDepth) ?: ""
    }

    fun getTotalCount(): String {
        // The count stays a string and defaults to "0" when the first data entry is missing.
        return searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.totalCount ?: "0"
    }

    /**
     * The write only happens when the first data entry exists and already has a non-null
     * totalCount; otherwise the value is dropped.
     */
    fun setTotalCount(value: String) {
        val totalCnt = searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)
        if(totalCnt?.totalCount != null) {
            totalCnt.totalCount = value
        }
    }

    /**
     * Returns rsv1Val of the first clorCd entry that matches colorName, or "" when there is no
     * match or no list.
     */
    fun getFilterColor(colorName: String): String {
        searchResultFilter?.clorCd?.forEach {
            if (it.isColor(colorName)) {
                return it.rsv1Val
            }
        }
        return ""
    }

    /**
     * Always returns six entries in a fixed order. Only the entry whose value equals dscntRt.name
     * is selected, so a name that is not among the values selects none.
     */
    fun getDiscountList(context : Context, dscntRt : PoaDepth): ArrayList<PoaDepth> {
        val list = ArrayList<PoaDepth>()

        val allItem = context.getString(ResourceIds3.discountAll)
        val ratioItem = context.getString(ResourceIds3.discountRateFormat)

        // Chooses which label set the format string gets; the stored values do not depend on it.
        val isReleaseRunType = LocaleManager.isZhGroup()

        // Each pair is (label, value). The value is stored as the PoaDepth name and compared with
        // dscntRt.name. "0" stands for all discounts. Zh-group locales label the rate as the paid tenth
        // (70 -> 3), while the value is always 70 down to 30.
        val pairs = arrayOf(
            Pair(allItem, "0"),
            Pair(String.format(ratioItem, if(isReleaseRunType) "3" else  "70"), "70"),
            Pair(String.format(ratioItem, if(isReleaseRunType) "4" else  "60"), "60"),
            Pair(String.format(ratioItem, if(isReleaseRunType) "5" else  "50"), "50"),
            Pair(String.format(ratioItem, if(isReleaseRunType) "6" else  "40"), "40"),
            Pair(String.format(ratioItem, if(isReleaseRunType) "7" else  "30"), "30")
        )

        pairs.forEach { pair ->
            val poaDepth = PoaDepth(pair.second, pair.first).also {
                it.listType = FilterType.DISCOUNT
                // Example: when dscntRt.name is "50", only the fourth entry (value "50") is
                // selected.
                it.isSelected = (dscntRt.name == pair.second)
            }
            list.add(poaDepth)
        }

        return list
    }

    fun getPrice() : Price {
        // Reads only the first price of the first data entry; when any link is missing the range
        // falls back to "0" to "999999".
        return searchResult?.searchResult?.result?.lotte?.data?.getOrNull(0)?.priceSearches?.prices?.getOrNull(0)?.let { price ->
            Price(price.minPriceSearch, price.maxPriceSearch)
        } ?: Price("0", "999999")
    }


    fun getStoryBannerData(): RecommMgznBanner? {
        // Gives null when the banner list is null or empty.
        return recommMgznBanner?.getOrNull(0)
    }

    /**
     * Unlike checkRequestFailKeyword, this is true only when there are no rows and the tab is
     * PRD_TAB.
     */
    fun isEmtpyDataAndCheckPrdTab(): Boolean {
        return if(row.isNotEmpty()) {
            false
        } else {
            checkMoveTab() == SearchResultTab.PRD_TAB
        }
    }

    /**
     * Missing groups count as zero, so this is false only when both brand trees are absent or
     * empty.
     */
    fun isHaveBrand() = (brandList.size + brandGLBLList.size) != 0

    /**
     * Paging values as sent in the response; the Int fields start at 0 and the Boolean flags at
     * null when not set.
     */
    inner class PagingInfo {
        @SerializedName("totCnt")
        var totCnt: Int = 0

        @SerializedName("curPageNo")
        var curPageNo: Int = 0

        @SerializedName("cntPerPage")
        var cntPerPage: Int = 0

        @SerializedName("startPage")
        var startPage: Int = 0

        @SerializedName("endPage")
        var endPage: Int = 0

        @SerializedName("totPageCnt")
        var totPageCnt: Int = 0

        @SerializedName("prevStartPage")
        var prevStartPage: Int = 0

        @SerializedName("nextStartPage")
        var nextStartPage: Int = 0

        @SerializedName("nextEndPage")
        var nextEndPage: Int = 0

        @SerializedName("first")
        var first: Boolean? = null

        @SerializedName("last")
        var last: Boolean? = null

        @SerializedName("prev")
        var prev: Boolean? = null

        @SerializedName("next")
        var next: Boolean? = null
    }

    /**
     * The dprtCd read here is what commonLocalDprtCd returns, with null turned into "".
     */
    inner class CommonLocale {
        @SerializedName("dprtCd")
        var dprtCd: String? = null
    }
}
