/*
 * Holds one deserialized content-tab response: paging, magazine and live lists, and a nested
 * search result whose first data entry supplies all category and brand filter data. Category
 * lookups walk three depth lists, and setFullName links each depth to its parent and builds its
 * display path. Brand helpers read the brand and brandGLBL groups, convert their selected items,
 * or pass backup, restore and reset calls on to both groups. Every accessor uses safe calls down
 * the nested chain, so missing levels give an empty list or "" rather than null.
 */
package com.renlavel.lottedutyfree.search.before.data

import com.renlavel.lottedutyfree.search.result.data.Row
import com.renlavel.lottedutyfree.search.result.data.SearchResult
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import com.google.gson.annotations.SerializedName
import productview.ListViewTypeProvider

data class ContentTab(
    @SerializedName("pagingInfo") var pagingInfo: PagingInfo = PagingInfo(),
    @SerializedName("mgznList") val mgznList: ArrayList<MagazineItem> = arrayListOf(),//매거진
    @SerializedName("recommMgznList") val recommMgznList: ArrayList<MagazineItem> = arrayListOf(),// 추천매거진

    @SerializedName("searchResult") var searchResult: SearchResult = SearchResult(),

    @SerializedName("broadCastList") val broadCastList: ArrayList<BroadCastItem> = arrayListOf(),// 라이브

    @SerializedName("broadCastCnt") val broadCastCnt: Int = 0,// 라이브수

    @SerializedName("accessToken") val accessToken: String = "",

    @SerializedName("recentBroadCastCnt") val recommBroadCastListCnt: Int = 0,// 추천 라이브수
    @SerializedName("recentBroadCastList") val recommBroadList: ArrayList<BroadCastItem> = arrayListOf(),// 추천 라이브
) : ListViewTypeProvider {
    /**
     * Every list-provider value is fixed: view types are 0, and detail and id are empty strings.
     */
    override fun getListViewType(): Int {
        return 0
    }

    override fun getListViewTypeNew() = 0

    override fun getListDetail() = ""

    override fun getListId() = ""


    /**
     * Compares against the server count, not the list size. With broadCastCnt 5, pos 4 gives true
     * and pos 5 gives false.
     */
    fun liveIsMore(pos: Int) = pos < this.broadCastCnt

    fun isMgznAndBroadEmpty() = mgznList.isEmpty() && broadCastList.isEmpty()
    fun isRecommMgzOrBroad() = recommMgznList.isNotEmpty() || recommBroadList.isNotEmpty()

    /**
     * An empty selectName returns every depth1 entry. Otherwise it first looks for an exact depth1
     * name match and then adds each depth2 whose name contains selectName. Failing that, it looks
     * for an exact depth2 match and then adds each depth3 whose name contains it. The matched
     * entry always comes first. For example, with depth1 "A1" and depth2 "A1B" and "A1C",
     * selecting "A1" returns all three. A name that matches at neither level returns an empty
     * list.
     */
    fun getCategoryList(selectName: String): ArrayList<Depth> {
        val category = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.category
        val category2 = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.category2
        val category3 = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.category3
        val cateList = arrayListOf<Depth>()// 출력 리스트

        if (selectName.isEmpty()) {// 첫번째 들어온 경우
            category?.cDepth1?.forEach { //1뎁스 담기
                cateList.add(it)
            }
        } else {// 선택한 카테고리 함 찾자
            category?.cDepth1?.forEach { //1뎁스 닮기
                if (selectName == it.name) {
                    cateList.add(it)
                }
            }
            if (cateList.isNotEmpty()) { // 1뎁스에 있으면 하위 2뎁스 찾기
                category2?.cDepth2?.forEach {
                    // contains is a substring test anywhere in the name, so this is not only a
                    // prefix match.
                    if (it.name.contains(selectName)) {
                        cateList.add(it)
                    }
                }
            } else {
                category2?.cDepth2?.forEach { //2뎁스 담기
                    if (selectName == it.name) {
                        cateList.add(it)
                    }
                }

                if (cateList.isNotEmpty()) { // 2뎁스에 있으면 하위 3뎁스 찾기
                    category3?.cDepth3?.forEach {
                        if (it.name.contains(selectName)) {
                            cateList.add(it)
                        }
                    }
                }
            }
        }

        return cateList
    }

    /**
     * Mutates the shared Depth objects in place, so dispFullName and preDepth are only meaningful
     * after this has run. For example, "Beauty" > "Skin" > "Toner" results when each child name
     * contains its parent's name.
     */
    fun setFullName() {
        val category = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.category
        val category2 = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.category2
        val category3 = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.category3

        // 상위 뎁스의 표시 이름을 " > "로 이어 전체 이름과 상위 뎁스를 설정
        category?.cDepth1?.forEach {
            it.dispFullName = it.dispName
            // A fresh Depth marks depth1 entries as having no real parent.
            it.preDepth = Depth()
            category2?.cDepth2?.forEach { depth2 ->
                if (depth2.name.contains(it.name)) {
                    depth2.dispFullName = it.dispFullName + " > " + depth2.dispName
                    depth2.preDepth = it
                }
                // This loop runs for every depth2, whether or not that depth2 matched this depth1.
                // Each depth3 path is built from whatever depth2.dispFullName holds at that point.
                // A later depth1 match overwrites an earlier one.
                category3?.cDepth3?.forEach { depth3 ->
                    if (depth3.name.contains(depth2.name)) {
                        depth3.dispFullName = depth2.dispFullName + " > " + depth3.dispName
                        depth3.preDepth = depth2
                    }
                }
            }
        }
    }

    /**
     * The initial and list getters read one group each and fall back to an empty list when any
     * level is absent.
     */
    fun getBrandInitial() : List<Depth> {
        return  searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.brandIsnd ?: arrayListOf()
    }

    fun getBrandList() : List<Depth> {
        return  searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.bDepth1 ?: arrayListOf()
    }

    fun getBrandGLBLInitial() : List<Depth> {
        return  searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.brandIsnd ?: arrayListOf()
    }

    fun getBrandGLBLList() : List<Depth> {
        return  searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.bgDepth ?: arrayListOf()
    }

    /**
     * This is true when bDepth1 and bgDepth together hold at least one entry; null lists count as
     * size 0.
     */
    fun isHaveBrand() : Boolean {
        return (searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.bDepth1?.size ?: 0 ) +
                (searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.bgDepth?.size ?: 0) != 0
    }

    /**
     * Backup, restore and reset each call the matching method on brand and on brandGLBL. Either
     * group may be null and is then skipped.
     */
    fun setSelectBackUp(){
        val category = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand
        val category2 = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL

        category?.setSelectBackUp()
        category2?.setSelectBackUp()
    }

    fun setSelectRestore(){
        val category = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand
        val category2 = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL

        category?.setSelectRestore()
        category2?.setSelectRestore()
    }

    fun optionReset(){
        val category = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand
        val category2 = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL

        category?.selectReset()
        category2?.selectReset()
    }
    /**
     * Returns the brand group's own selectBrandList rather than filtering by isSelected as
     * getSelectBrandList does.
     */
    fun getSelectBranList() : List<Depth> {
        return searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.selectBrandList ?: emptyList()
    }
    /**
     * Wraps each selected Depth from both groups in a PoaDepth tagged FilterType.BRAND, keeping
     * the source in depth. brandGLBL items are added before brand items, so a caller sees global
     * brands first.
     */
    fun getSelectBrandList() : List<PoaDepth> {
        val brand = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand
        val brandGLBL = searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL

        val retList = arrayListOf<PoaDepth>()

        val convertBrand = brand?.bDepth1?.filter { it.isSelected }?.map {
            val depth = PoaDepth(name = it.name, dispName = it.dispName).also { depth -> depth.listType = FilterType.BRAND }
            depth.depth = it
            depth
        }

        val convertGLBL = brandGLBL?.bgDepth?.filter { it.isSelected }?.map {
            val depth = PoaDepth(name = it.name, dispName = it.dispName).also { depth -> depth.listType = FilterType.BRAND }
            depth.depth = it
            depth
        }
        if(!convertGLBL.isNullOrEmpty()){
            retList.addAll(convertGLBL)
        }

        if(!convertBrand.isNullOrEmpty()){
            retList.addAll(convertBrand)
        }

        return retList
    }
    fun getSelectBrandGLBLList() : List<Depth> {
        return searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.selectBrandList ?: emptyList()
    }
    fun getSelectBrandDispName() : String {
        return searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brand?.selectBrandDispName ?: ""
    }
    fun getSelectBrandGLBLDispName() : String {
        return searchResult.searchResult?.result?.lotte?.data?.getOrNull(0)?.brandGLBL?.selectBrandDispName ?: ""
    }
    /**
     * Scans every data entry, not just the first one, and returns the rows of the first entry
     * whose collName is "URL". The return inside forEach exits the whole function. If there is no
     * data or no match, the result is a new empty list.
     */
    fun getBannerData(): ArrayList<Row> {
        val result = searchResult.searchResult?.result?.lotte?.data ?: arrayListOf()
        run loop@{
            result.forEach {
                if (it.collName == "URL") {
                    return it.rows
                }
            }
        }
        return arrayListOf()
    }
}
