/*
 * Turns a Gson-filled filter response into the tabs and rows of a filter screen, and keeps their
 * selection state. Flat category lists linked by dispShopNo and hgrnkShopNo are rebuilt into trees
 * with a leading "show all" row. Brand lists are regrouped under initial header rows. Benefit and
 * attribute options become CommonFilterItem rows, some with selection restored from a
 * PanViewModel2's query options. Selection lives as isSelected or selected flags on the item
 * objects themselves, so the tab builders, the set*ChangeQuery methods and the clear and reset
 * methods all read and write the same shared lists.
 */
package com.renlavel.lottedutyfree.common.filter

import android.content.Context
import android.util.Log
import app.filter.FilterEventItem
import app.filter.FilterQueryOptions
import app.filter.FilterViewModel
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BenefitCategoryFilterItem
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterItem
import com.renlavel.lottedutyfree.main.benefit.data.BrndCateItem
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.EventBaseModel
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.google.gson.annotations.SerializedName
import java.util.Collections

/**
 * The constructor properties are the ones the JSON response fills, and each may be null. The
 * properties declared in the body are derived or UI state; as a data class, equals, hashCode and
 * copy ignore them.
 */
data class FilterItemList(
    @SerializedName("category") var category: MutableList<FilterItemCategory?>? = null,
    @SerializedName("newCategory") var newCategory: MutableList<FilterItemCategory?>? = null,
    @SerializedName("filterInfoList") var filterInfoList: MutableList<FilterItemInfoList?>? = null,
    @SerializedName("brndFilterListByLang") var brndFilterListByLang: List<FilterItemBrand?>? = null,
    @SerializedName("brndLangIsndChrCdList") var brndLangIsndChrCdList: List<String?>? = null,
    @SerializedName("brndFilterListByEng") var brndFilterListByEng: List<FilterItemBrand?>? = null,
    @SerializedName("brndEngIsndChrCdList") var brndEngIsndChrCdList: List<String?>? = null,
    @SerializedName("brndCateList") var brndCateList: List<BrndCateItem>? = null,
    @SerializedName("brchFilterList") var brchFilterList: List<BenefitFilterItem>? = null,
    @SerializedName("afcrFilterList") var afcrFilterList: List<BenefitFilterItem>? = null,
    @SerializedName("benefitCategoryList") var benefitCategoryList: List<BenefitCategoryFilterItem>? = null,
) {


    companion object {
        const val TOTAL = "total"
        /**
         * An initial code of "99" is never shown as it is: setBrandGlobalInitialConvert and
         * setBrandSearchItem replace it with a localized label, but keep "99" in originalInitial
         * so it can still be matched against a brand's initial.
         */
        const val BRAND_ETC = "99"
    }

    var discountList: List<FilterItemDiscount>? = null

    /**
     * Discount options. makeDiscountTab drops the discount tab when this is null or empty, and
     * setDiscountSelected keeps at most one of them selected.
     */
    var dscntRtComFltrCd: List<FilterItemDiscount>? = null

    /**
     * Filled by setBrandListGlobal. Each initial gets a header row followed by its brands, and
     * those brand entries are the same objects as in the source list, not copies.
     */
    var brandListGlobal: List<FilterItemBrand>? = null
    var brandListEng: List<FilterItemBrand>? = null
    /**
     * Built by setBrandGlobalInitialConvert; only the first initial starts out selected.
     */
    var brandInitialGlobal: List<FilterBrandInitial>? = null
    var brandInitialEng: List<FilterBrandInitial>? = null

    /**
     * Brand-search state. setBrandSearchItem rebuilds the two lists, and resetAllFilter empties
     * them and the keyword.
     */
    var brandSearchKeyword: String = ""
    var brandSearchListInitialItem: MutableList<FilterBrandInitial>? = null
    var brandSearchListItem: MutableList<FilterItemBrand>? = null

    /**
     * Rebuilt from scratch by every make*TabList call, so only the tabs of the most recent call
     * remain.
     */
    var tabList = mutableListOf<TabFilterData>()


    /**
     * Returns the depth-1 roots of the category tree; elements must be non-null because of the !!
     * below. Example: A(10, depth 1, no parent), B(20, depth 2, parent 10), C(30, depth 3, parent
     * 20) becomes A: [showAll(depth 2), B: [showAll(depth 3), C]]. When two items share a
     * dispShopNo, the later one takes the map slot, so only it can become a parent or a root.
     */
    private fun buildHierarchy(list: List<FilterItemCategory?>, makeUtils: MultiLangSupport): List<FilterItemCategory?> {

        // Index by dispShopNo so that each child can find its parent through hgrnkShopNo.
        val listMap = mutableMapOf<String?, FilterItemCategory>()

        list.forEach {
            listMap[it?.dispShopNo] = it!!
        }

        // Items whose hgrnkShopNo is not a key in the map are skipped here; depth-1 roots get
        // their show-all row in the second pass instead.
        list.forEach { child ->
            listMap[child?.hgrnkShopNo]?.let { parent ->
                //하위 객체의 뎁스로 전체보기 항목의 뎁스를 정함
                val treDpth = if (child?.treDpth == "1") {
                    //상위 부모는 전체보기를 추가해줘야 할 대상임
                    "2"
                } else if (child?.treDpth == "2") {
                    "3"
                } else {
                    //전체보기 대상 아님 (여기서 추가가 되면 안됨)
                    "0"
                }
                // The show-all row goes in at index 0, so it stays first even when this child's
                // own children were attached earlier in the loop.
                if (treDpth != "0") {
                    val defForNullTreeNameItem = makeUtils.showAll
                    Log.d("TreeTest", "전체보기를 추가해야 함. ${child?.treDpth}  dpth == ${treDpth}")
                    // The synthetic row has code "9", the localized showAll label, and the child's
                    // dispShopNo as its last argument.
                    val childItem =
                        FilterItemCategory("9", defForNullTreeNameItem, treDpth, child?.dispShopNo)
                    childItem.parent = child
                    child?.children?.add(0, childItem)
                }
                child?.parent = parent
                parent.children.add(child!!)
            }
        }

        // mutableMapOf keeps insertion order, so roots come out in the order they first appear in
        // the input.
        val parentList = mutableListOf<FilterItemCategory?>()
        listMap.values.forEach { parent ->
            if (!listMap.containsKey(parent.hgrnkShopNo) && parent.treDpth == "1") {
                val defForNullTreeNameItem = makeUtils.showAll
                val childItem =
                    FilterItemCategory("9", defForNullTreeNameItem, "2", parent.dispShopNo)
                childItem.parent = parent
                parent.children?.add(0, childItem)
                parentList.add(parent) //상위 부모가 없는 1뎁스 객체만 최상위로 추가
            }
        }
        return parentList
    }

    /**
     * filterData and brandItem both point at this instance, so changes made through the tab update
     * this object's brand lists.
     */
    private fun makeBrandFilter(makeUtils: MultiLangSupport): TabFilterData {
        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.BRAND
        mSelectTabData.tabText = makeUtils.brand
        mSelectTabData.filterData = this
        mSelectTabData.brandItem = this
        return mSelectTabData
    }

    /**
     * Price and sold-out tabs carry only a type and a label; no filter data is attached to them.
     */
    private fun makePriceFilter(makeUtils: MultiLangSupport): TabFilterData {
        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.PRICE
        mSelectTabData.tabText = makeUtils.price
        return mSelectTabData
    }

    private fun makeSoldOut(makeUtils: MultiLangSupport): TabFilterData {
        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.SOLD_OUT
        mSelectTabData.tabText = makeUtils.soldOut
        return mSelectTabData
    }

    /**
     * Same as makeBrandFilter, but typed BRAND_CATEGORY and used by the benefit tab set.
     */
    private fun makeBenefitBrandFilter(makeUtils: MultiLangSupport): TabFilterData {
        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.BRAND_CATEGORY
        mSelectTabData.tabText = makeUtils.brand
        mSelectTabData.filterData = this
        mSelectTabData.brandItem = this
        return mSelectTabData
    }


    private fun makeRewardTypeTab(makeUtils: MultiLangSupport): TabFilterData {
        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.ON_OFFLINE_BRANCH
        mSelectTabData.tabText = makeUtils.rewardType
        mSelectTabData.filterData = this
        return mSelectTabData
    }

    private fun makeAlienceTab(makeUtils: MultiLangSupport): TabFilterData {
        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.ALIENCE
        mSelectTabData.tabText = makeUtils.alience
        mSelectTabData.filterData = this
        return mSelectTabData
    }

    private fun makeAttributeTab(makeUtils: MultiLangSupport): TabFilterData {
        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.ATTRIBUTE
        mSelectTabData.tabText = makeUtils.attribute
        mSelectTabData.filterData = this
        return mSelectTabData
    }

    /**
     * Returns null when there are no discount options, so the callers leave the discount tab out.
     */
    private fun makeDiscountTab(makeUtils: MultiLangSupport): TabFilterData? {
        if (this.dscntRtComFltrCd.isNullOrEmpty())
            return null
        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.DISCOUNT
        mSelectTabData.tabText = makeUtils.discount
        mSelectTabData.filterData = this
        return mSelectTabData
    }

    private fun makeBenefitFilterTab(makeUtils: MultiLangSupport): TabFilterData {
        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.BENEFIT
        mSelectTabData.tabText = makeUtils.benefit
        mSelectTabData.filterData = this
        return mSelectTabData
    }

    /**
     * Builds the tree from copy() results of newCategory rather than from its elements. Returns
     * null when no depth-1 root exists, so the category tab is left out. Null entries would fail
     * the !! in buildHierarchy.
     */
    private fun makeNewCategoryFilterSale(makeUtils: MultiLangSupport): TabFilterData? {

        val mSelectTabData = TabFilterData()
        mSelectTabData.type = FilterDataType.NEWCATEGORY
        mSelectTabData.tabText = makeUtils.category
        val newCategoryList = this.newCategory?.map { filterItemCategory ->
            filterItemCategory?.copy()
        }?.toMutableList()
        if(newCategoryList != null)
            mSelectTabData.categoryItem = buildHierarchy(newCategoryList, makeUtils).filterNotNull().toMutableList()

        // childList, the first root's children, is only logged.
        val childList: MutableList<FilterItemCategory>? = mSelectTabData.categoryItem?.getOrNull(0)?.children

        Log.d("childTest", "makeNewCategoryFilter " + childList)
        return if(mSelectTabData.categoryItem.isNullOrEmpty())
            null
        else
            mSelectTabData
    }

    /**
     * Tab order here is brand, price, attribute.
     */
    fun makeFilterSoldOutTabList(context: Context) {
        tabList.clear()
        val makeUtils = MultiLangSupport(context)
        tabList.add(makeBrandFilter(makeUtils))
        makePriceFilter(makeUtils)?.let {
            tabList.add(it)
        }
        makeAttributeTab(makeUtils)?.let {
            tabList.add(it)
        }
    }

    /**
     * Tab order is sold out, discount (only when options exist), category (only when a root
     * exists), brand, price, benefit, attribute.
     */
    fun makeFilterTabList(context: Context) {
        tabList.clear()
        val makeUtils = MultiLangSupport(context)
        tabList.add(makeSoldOut(makeUtils))
        makeDiscountTab(makeUtils)?.let {
            tabList.add(it)
        }
        makeNewCategoryFilterSale(makeUtils)?.let {
            tabList.add(it)
        }
        tabList.add(makeBrandFilter(makeUtils))
        makePriceFilter(makeUtils)?.let {
            tabList.add(it)
        }
        makeBenefitFilterTab(makeUtils)?.let {
            tabList.add(it)
        }
        makeAttributeTab(makeUtils)?.let {
            tabList.add(it)
        }
    }

    /**
     * Same as makeFilterTabList without the discount, category and brand tabs.
     */
    fun makeFilterBestTabList(context: Context) {
        tabList.clear()
        val makeUtils = MultiLangSupport(context)
        tabList.add(makeSoldOut(makeUtils))
        makePriceFilter(makeUtils)?.let {
            tabList.add(it)
        }
        makeBenefitFilterTab(makeUtils)?.let {
            tabList.add(it)
        }
        makeAttributeTab(makeUtils)?.let {
            tabList.add(it)
        }
    }

    /**
     * Benefit screen tabs, in order: benefit brand category, alience, reward type.
     */
    fun makeNewBenefitTabList(context: Context) {
        tabList.clear()
        val makeUtils = MultiLangSupport(context)
        tabList.add(makeBenefitBrandFilter(makeUtils))
        makeAlienceTab(makeUtils)?.let {
            tabList.add(it)
        }
        makeRewardTypeTab(makeUtils)?.let {
            tabList.add(it)
        }
    }

    /**
     * Reorders filterInfoList so that the fvrList section comes before the attrCodeList section,
     * which sets the section order makeBenefitTabItem produces. Each index is the last position of
     * its key. Example: [x, attrCode, fvr] gives genIndex 1 and fvrListIndex 2; they are swapped
     * to [x, fvr, attrCode]. A second call sees genIndex > fvrListIndex and changes nothing.
     */
    fun filterBenefitChangeItem() {
        if (filterInfoList == null)
            return

        var genIndex = 0
        var fvrListIndex = 0

        filterInfoList?.forEachIndexed { index, option ->
            when (option?.filterSct) {
                FilterEventItem.attrCodeListKey -> {
                    genIndex = index
                }
                FilterEventItem.fvrListKey -> {
                    fvrListIndex = index
                }
            }
        }

        // With both keys absent, both indices stay 0 and nothing moves.
        if (genIndex != 0 || fvrListIndex != 0) {
            if (genIndex <= fvrListIndex) {
                //옵션 위치 변경
                filterInfoList?.let {
                    Collections.swap(it, genIndex, fvrListIndex)
                }
            }
        }
    }

    /**
     * Replaces the category at item.position; a position outside the list makes MutableList.set
     * throw, and a null category list makes this a no-op.
     */
    fun setCategoryChangeQuery(item: FilterEventItem) {

        category?.set(item.position, item.categoryItem)
    }

    /**
     * Only acts on position -1; every other position leaves the data unchanged.
     */
    fun setNewCategoryChangeQuery(item: FilterEventItem) {

        if(item.position == -1) {
            item.categoryItem?.let { it.makeParentUnSelected(it) }
        }
    }


    /**
     * For each queued category number, finds the first category with that dispShopNo, deselects it
     * and drops the number from the queue. Numbers with no match are still removed by the clear()
     * at the end, so the queue is always empty afterwards.
     */
    fun setCategoryRemoveAll(filterQueryOptions: FilterQueryOptions){
        if(filterQueryOptions.cateNoList.isNotEmpty()){

            val iterator = filterQueryOptions.cateNoList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                for (cateItem in category ?: mutableListOf()) {
                    if(cateItem?.dispShopNo == item){
                        cateItem.isSelected = false
                        iterator.remove()
                        break
                    }
                }
            }
            filterQueryOptions.cateNoList.clear()
        }
    }

    /**
     * Makes filterItemBrand the only selected brand. It clears the base model's product brand
     * selection, adds the brand to the query options and empties brndNoList. Then every other
     * brandSelectItem entry that can be found in its language's list is deselected there and
     * removed from brandSelectItem. Entries not found in their list stay in brandSelectItem.
     */
    fun removeSaleLogoInitBrandFilter(
        filterQueryOptions: FilterQueryOptions,
        filterItemBrand: FilterItemBrand,
        baseData: EventBaseModel,
    ) {
        baseData.clearAllPrdBrandSelected()
        filterQueryOptions.addBrand(filterItemBrand)
        filterQueryOptions.brndNoList.clear()
        if (filterQueryOptions.brandSelectItem.isNotEmpty()) {
            //선택한 브랜드를 제외한 나머지 브랜드 선택 해제
            val iterator = filterQueryOptions.brandSelectItem.iterator()
            while (iterator.hasNext()) {
                val brandItem = iterator.next()
                // The brand being kept is skipped, so it stays both selected and queued.
                if (brandItem.brandNo == filterItemBrand.brndNo) {
                    continue
                }
                if (brandItem.isEng) {
                    for (brand in brndFilterListByEng ?: mutableListOf()) {
                        if (brand?.brndNo == brandItem.brandNo) {
                            brand.isSelected = false
                            iterator.remove()
                            break
                        }
                    }
                    // Without this continue, an English entry would also be searched for in
                    // brndFilterListByLang.
                    continue
                }
                for (brand in brndFilterListByLang ?: mutableListOf()) {
                    if (brand?.brndNo == brandItem.brandNo) {
                        brand.isSelected = false
                        iterator.remove()
                        break
                    }
                }
            }
        }
    }


    /**
     * Copies item.isSelected to the brand with the same brndNo in the other list: an English brand
     * updates the global list and a global brand updates the English list. A brand from search
     * updates both lists.
     */
    fun setBrandChangeQuery(item: FilterItemBrand) {
        if(item.isBrandSearch){
            selectedBrandIsGlobal(item)
            selectedBrandIsEng(item)
        }else{
            if(item.isEng){
                selectedBrandIsGlobal(item)
            }else{
                selectedBrandIsEng(item)
            }
        }
    }


    /**
     * forEach is inline, so this return leaves the whole method at the first match; later
     * duplicates of the same brndNo are not updated.
     */
    private fun selectedBrandIsGlobal(brand: FilterItemBrand) {
        brandListGlobal?.forEach {
            if (it.brndNo == brand.brndNo) {
                it.isSelected = brand.isSelected
                return
            }
        }
    }

    private fun selectedBrandIsEng(brand: FilterItemBrand) {

        brandListEng?.forEach {
            if (it.brndNo == brand.brndNo) {
                it.isSelected = brand.isSelected
                return
            }
        }
    }

    /**
     * Only non-English search entries with the same brndNo take the new flag; English entries are
     * left unchanged.
     */
    fun changeSearchBrandListSelected(filterItemBrand: FilterItemBrand, isSelected: Boolean) {
        brandSearchListItem?.forEach { brand ->
            if (brand.brndNo == filterItemBrand.brndNo && !brand.isEng) {
                brand.isSelected = isSelected
            }
        }
    }

    /**
     * Row selection for makeOffLineBranchTabItem, taken from a PanViewModel2's selected items. An
     * online/offline item with key "ON" selects row 0 and one with key "OF" selects row 1. A
     * branch item selects the row whose evtDispNo equals its key. Any other view model type gives
     * false.
     */
    private fun isSelectionFromQueryData(viewModel: FilterViewModel, option: BenefitFilterItem, index: Int): Boolean {
        if (viewModel is PanViewModel2) {
            val filterDataOptions = viewModel.filterQueryOptions.selectedItems
            filterDataOptions.forEach { filterEventItem ->
                if (filterEventItem.type == FilterEventItem.onlineOfflineKey) {
                    if (filterEventItem.filterOptionData?.key == "ON" && index == 0) {
                        return true
                    }
                    if (filterEventItem.filterOptionData?.key == "OF" && index == 1) {
                        return true
                    }
                } else if (filterEventItem.type == FilterEventItem.onOffBranchKey) {
                    if (filterEventItem.filterOptionData?.key == option.evtDispNo) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Turns raw initial codes into FilterBrandInitial objects; a null code becomes "". Example:
     * ["A", "99"] gives A (selected, because it is at index 0) and the localized etc label with
     * originalInitial "99". isEng chooses which etc string is used.
     */
    private fun setBrandGlobalInitialConvert(
        initialData: List<String?>?,
        context: Context,
        isEng: Boolean = false,
    ): MutableList<FilterBrandInitial> {
        val brandInitialItemList = mutableListOf<FilterBrandInitial>()
        initialData?.forEachIndexed { index, it ->
            val brandInitial = if (BRAND_ETC == it) {
                if (isEng)
                    context.resources.getString(ResourceIds3.brandEtcEng)
                else
                    context.resources.getString(ResourceIds3.brandEtcGlobal)
            } else {
                it ?: ""
            }
            val brand =
                FilterBrandInitial().apply {
                    this.initial = brandInitial
                    this.isSelected = (index == 0)
                    this.originalInitial = it ?: ""
                    this.isEng = isEng
                }
            brandInitialItemList.add(brand)
        }
        return brandInitialItemList
    }


    /**
     * The defaults read this object's language lists, so a plain call rebuilds brandListGlobal
     * from the response. The initials are stored even when the result is empty.
     */
    fun setBrandListGlobal(
        isndChrCdList: List<String?>? = brndLangIsndChrCdList,
        brandList: List<FilterItemBrand?>? = brndFilterListByLang,
        context: Context,
    ) {
        brandInitialGlobal = setBrandGlobalInitialConvert(isndChrCdList, context, false)
        val resultList = mutableListOf<FilterItemBrand>()
        if (brandInitialGlobal.isNullOrEmpty() || brandList.isNullOrEmpty()) {
            brandListGlobal = resultList
            return
        }
        // For each initial: first a header row with isTitle set, then every brand whose
        // getInitial(true) equals the initial's raw code. A null entry gives a null initial, which
        // never equals originalInitial because originalInitial is never null. Brands whose initial
        // has no code in the list are left out.
        brandInitialGlobal?.forEach { initial ->
            val brand = FilterItemBrand(
                null,
                initial.initial,
                null,
                0,
                initial.originalInitial,
                initial.originalInitial,
                isEng = false
            ).also { it.isTitle = true }
            resultList.add(brand)

            brandList.forEach {
                if (initial.originalInitial == it?.getInitial(true)) {
                    // These flags are written on the source objects themselves, because the same
                    // instances are added to resultList.
                    it?.isTitle = false
                    it?.isEng = false
                    resultList.add(it!!)
                }
            }
        }
        brandListGlobal = resultList
    }

    /**
     * English counterpart of setBrandListGlobal: it matches on getInitial(false) and marks both
     * header and brand rows as English.
     */
    fun setBrandListEng(
        isndChrCdList: List<String?>? = brndEngIsndChrCdList,
        brandList: List<FilterItemBrand?>? = brndFilterListByEng,
        context: Context,
    ) {
        brandInitialEng = setBrandGlobalInitialConvert(isndChrCdList, context, true)
        val resultList = mutableListOf<FilterItemBrand>()
        if (brandInitialEng.isNullOrEmpty() || brandList.isNullOrEmpty()) {
            brandListEng = resultList
            return
        }
        brandInitialEng?.forEach { initial ->
            val brand = FilterItemBrand(
                null,
                initial.initial,
                null,
                0,
                initial.originalInitial,
                initial.originalInitial,
                isEng = true
            ).also { it.isTitle = true }
            resultList.add(brand)

            brandList.forEach {
                if (initial.originalInitial == it?.getInitial(false)) {
                    it?.isTitle = false
                    it?.isEng = true
                    resultList.add(it!!)
                }
            }
        }
        brandListEng = resultList
    }

    /**
     * Branch rows use brchNm as their title and other benefit rows use entrNm. Both use evtDispNo
     * as the key, and null fields become "" or false.
     */
    private fun setOptionData(item: BenefitFilterItem?, key: String? = "", isBranch: Boolean = false): FilterOptionData {
        return if (isBranch) {
            FilterOptionData(
                item?.brchNm ?: "",
                item?.evtDispNo ?: "",
                isSelected = item?.selected ?: false,
                type = key ?: ""
            )
        } else {
            FilterOptionData(
                item?.entrNm ?: "",
                item?.evtDispNo ?: "",
                isSelected = item?.selected ?: false,
                type = key ?: ""
            )
        }
    }

    /**
     * A detail option becomes a row with filterValue as its title, filterKey as its key, and its
     * own isSelected flag.
     */
    private fun setOptionData(item: FilterItemDtlInfoList?, key: String? = ""): FilterOptionData {
        return FilterOptionData(
            item?.filterValue ?: "",
            item?.filterKey ?: "",
            isSelected = item?.isSelected ?: false,
            type = key ?: ""
        )
    }

    /**
     * One ALIENCE row per afcrFilterList entry, with a total row put first. Each row's selection
     * comes from matching type, key and title against the query options. The total row is always
     * added, so the list is never empty and the null branch is never taken.
     */
    fun makeAlienceTabItem(
        multiLangSupport: MultiLangSupport,
        viewModel: FilterViewModel,
    ): MutableList<CommonFilterItem>? {

        val filterList = mutableListOf<CommonFilterItem>()

        //option list

        afcrFilterList?.forEach { option ->
            var filterData = setOptionData(option, FilterEventItem.alienceKey)
            filterData = setSelectionFromQueryData(viewModel, filterData)

            val filterIem = CommonFilterItem(FilterListDataType.ALIENCE, filterData)
            filterList.add(filterIem)
        }
        // The total row's title and key come from how setOptionData reads this object, that is
        // entrNm and evtDispNo.
        var titleData = BenefitFilterItem("afcrAllYn", multiLangSupport.alienceTotal, "afcrAllYn", null)
        var filterData = setOptionData(titleData, FilterEventItem.alienceKey)
        filterData = setSelectionFromQueryData(viewModel, filterData)
        val total = CommonFilterItem(FilterListDataType.ALIENCE, filterData)
        filterList.add(0, total)

        if (filterList.isNullOrEmpty())
            return null

        return filterList
    }

    /**
     * Produces a title row and one row per detail for each genList and ageGroupCode section, in
     * filterInfoList order; other sections are ignored. Selection comes from each detail's own
     * isSelected, not from the view model. Returns null when neither section exists.
     */
    fun makeAttributeTabItem(multiLangSupport: MultiLangSupport): MutableList<CommonFilterItem>? {

        val filterList = mutableListOf<CommonFilterItem>()
        filterInfoList?.forEach { option ->
            when (option?.filterSct) {
                FilterEventItem.genListKey -> {
                    val titleData = FilterOptionData(multiLangSupport.type)
                    val categoryOptionTitle = CommonFilterItem(FilterListDataType.OPTION_TITLE, titleData)
                    filterList.add(categoryOptionTitle)

                    option.filterDtlInfoList?.forEach { dtlOption ->
                        var filterData = setOptionData(dtlOption, FilterEventItem.genListKey)

                        val filterIem = CommonFilterItem(FilterListDataType.OPTION_GEN_LIST, filterData)
                        filterList.add(filterIem)
                    }
                }
                FilterEventItem.ageGroupCodeKey -> {
                    //title
                    val titleData = FilterOptionData(multiLangSupport.age)
                    val categoryOptionTitle = CommonFilterItem(FilterListDataType.OPTION_TITLE, titleData)
                    filterList.add(categoryOptionTitle)

                    option.filterDtlInfoList?.forEach { dtlOption ->
                        var filterData = setOptionData(dtlOption, FilterEventItem.ageGroupCodeKey)

                        val filterIem = CommonFilterItem(FilterListDataType.OPTION_AGE_LIST, filterData)
                        filterList.add(filterIem)
                    }
                }
            }
        }

        if (filterList.isNullOrEmpty())
            return null

        return filterList
    }

    /**
     * Rows depend only on position in brchFilterList. Index 0 becomes the online row with key
     * "ON", index 1 the offline row with key "OF", index 2 a "select branch" title, and every
     * later entry a BRANCH row. Example: 5 entries give online, offline, title and 2 branches.
     */
    fun makeOffLineBranchTabItem(multiLangSupport: MultiLangSupport, viewModel: FilterViewModel): MutableList<CommonFilterItem>? {
        val filterList = mutableListOf<CommonFilterItem>()
        brchFilterList?.forEachIndexed { index, option ->
            var isSelected = isSelectionFromQueryData(viewModel, option, index)

            // Rows 0 and 1 use isSelectionFromQueryData; branch rows restore selection through
            // setSelectionFromQueryData instead.
            if (index == 0) {
                val titleData = FilterOptionData(
                    multiLangSupport.online,
                    "ON",
                    type = FilterEventItem.onlineOfflineKey,
                    allTitle = multiLangSupport.onlineTotal,
                    isSelected = isSelected,
                )
                val categoryOptionTitle = CommonFilterItem(FilterListDataType.ONLINE_OFFLINE, titleData)
                filterList.add(categoryOptionTitle)
            } else if (index == 1) {
                val titleData = FilterOptionData(
                    multiLangSupport.offline,
                    "OF",
                    type = FilterEventItem.onlineOfflineKey,
                    allTitle = multiLangSupport.offlineTotal,
                    isSelected = isSelected)
                val categoryOptionTitle = CommonFilterItem(FilterListDataType.ONLINE_OFFLINE, titleData)
                filterList.add(categoryOptionTitle)
            } else if (index == 2) {
                val titleData = FilterOptionData(multiLangSupport.selectBranch)
                val categoryOptionTitle = CommonFilterItem(FilterListDataType.OPTION_TITLE, titleData, false)
                filterList.add(categoryOptionTitle)
            } else {
                var filterData = setOptionData(option, FilterEventItem.onOffBranchKey, true)
                filterData = setSelectionFromQueryData(viewModel, filterData)
                val filterIem = CommonFilterItem(FilterListDataType.BRANCH, filterData, false)
                filterList.add(filterIem)
            }
        }
        if (filterList.isNullOrEmpty())
            return null

        return filterList
    }

    /**
     * One OPTION_SALE row per discount option, titled comCdTrns and keyed comCd, keeping the
     * option's current selection; returns null when there are no options.
     */
    fun makeDiscountFilter(): MutableList<CommonFilterItem>? {
        val filterList = mutableListOf<CommonFilterItem>()
        dscntRtComFltrCd?.forEachIndexed { index, option ->
            val data = FilterOptionData(option.comCdTrns, option.comCd, isSelected = option.isSelected, type = FilterEventItem.saleRateKey)
            val rateItem = CommonFilterItem(FilterListDataType.OPTION_SALE, data)
            filterList.add(rateItem)
        }
        if (filterList.isNullOrEmpty())
            return null

        return filterList
    }


    /**
     * Produces a title and detail rows for each attrCodeList, fvrList and attrComFilterCode
     * section in filterInfoList order. attrCodeList and attrComFilterCode share the shopping title
     * but use different row types. Returns null when none of these sections exist.
     */
    fun makeBenefitTabItem(multiLangSupport: MultiLangSupport): MutableList<CommonFilterItem>? {

        val filterList = mutableListOf<CommonFilterItem>()
        filterInfoList?.forEach { option ->
            when (option?.filterSct) {
                FilterEventItem.attrCodeListKey -> {
                    val titleData = FilterOptionData(multiLangSupport.shopping)
                    val categoryOptionTitle = CommonFilterItem(FilterListDataType.OPTION_TITLE, titleData)
                    filterList.add(categoryOptionTitle)

                    option.filterDtlInfoList?.forEach { dtlOption ->
                        var filterData = setOptionData(dtlOption, FilterEventItem.attrCodeListKey)

                        val filterIem = CommonFilterItem(FilterListDataType.OPTION_PRODUCT_ATTRIBUTE, filterData)
                        filterList.add(filterIem)
                    }
                }
                FilterEventItem.fvrListKey -> {
                    val titleData = FilterOptionData(multiLangSupport.offers)
                    val categoryOptionTitle = CommonFilterItem(FilterListDataType.OPTION_TITLE, titleData)
                    filterList.add(categoryOptionTitle)

                    option.filterDtlInfoList?.forEach { dtlOption ->
                        var filterData = setOptionData(dtlOption, FilterEventItem.fvrListKey)

                        val filterIem = CommonFilterItem(FilterListDataType.OPTION_BENEFIT, filterData)
                        filterList.add(filterIem)
                    }
                }
                FilterEventItem.attrComFilterCodeKey -> {
                    val titleData = FilterOptionData(multiLangSupport.shopping)
                    val categoryOptionTitle = CommonFilterItem(FilterListDataType.OPTION_TITLE, titleData)
                    filterList.add(categoryOptionTitle)

                    option.filterDtlInfoList?.forEach { dtlOption ->
                        var filterData = setOptionData(dtlOption, FilterEventItem.attrComFilterCodeKey)

                        val filterIem = CommonFilterItem(FilterListDataType.OPTION_SHOP_INFO, filterData)
                        filterList.add(filterIem)
                    }
                }
            }
        }

        if (filterList.isNullOrEmpty())
            return null

        return filterList
    }

    /**
     * Only ever sets isSelected to true, and only when a selected query item matches on type, key
     * and title. It changes the given instance and returns that same object; any other view model
     * type leaves it unchanged.
     */
    private fun setSelectionFromQueryData(viewModel: FilterViewModel, item: FilterOptionData): FilterOptionData {
        if (viewModel is PanViewModel2) {
            val filterDataOptions = viewModel.filterQueryOptions.selectedItems
            filterDataOptions.forEach { filterEventItem ->
                if (filterEventItem.type == item.type && (filterEventItem.filterOptionData?.key == item.key && filterEventItem.filterOptionData?.title == item.title)) {
                    item.isSelected = true
                    return item
                }
            }
        }
        return item
    }


    /**
     * Clears every selection flag and the brand-search state, then resets the benefit category to
     * its default entry. That last step may notify the view model.
     */
    fun resetAllFilter(viewModel: PanViewModel2? = null) {
        clearFilterSelected()
        brandSearchKeyword = ""
        brandSearchListItem?.clear()
        brandSearchListInitialItem?.clear()
        clearBenefitCategoryChangeQuery(viewModel)
    }


    /**
     * Deselects every option list except benefitCategoryList, which
     * clearBenefitCategoryChangeQuery resets separately. When brandListGlobal or brandListEng were
     * built from the default lists they share objects with them, so those lists are cleared as
     * well.
     */
    fun clearFilterSelected() {
        category?.forEach {
            it?.isSelected = false
        }

        filterInfoList?.forEach { infoList ->
            infoList?.filterDtlInfoList?.forEach {
                it?.isSelected = false
            }
        }

        brndFilterListByLang?.forEach {
            it?.isSelected = false
        }

        brndFilterListByEng?.forEach {
            it?.isSelected = false
        }

        dscntRtComFltrCd?.forEach {
            it.isSelected = false
        }

        brndCateList?.forEach {
            it.selected = false
        }

        brchFilterList?.forEach {
            it.selected = false
        }
        afcrFilterList?.forEach {
            it.selected = false
        }
    }

    /**
     * Selects exactly the entries whose comCd is null or empty. Index 0 is emitted to
     * benefitCategorySubject only if the first entry is one of them. Example: comCds ["", "A1"]
     * select index 0 and emit 0; with the empty code at index 2, nothing is emitted.
     */
    fun clearBenefitCategoryChangeQuery(viewModel: PanViewModel2? = null) {
        benefitCategoryList?.forEach { item ->
            item.selected = item.comCd.isNullOrEmpty()
        }

        //print
        var index = 0
        benefitCategoryList?.forEach { item ->
            if (item.selected) {
                Logger.log("benefit_catgory_check", "2222 selected nm : ${item.comCdTrns}, selected comCd : ${item.comCd}, index : $index")
                if (index == 0) viewModel?.benefitCategorySubject?.onNext(index)
            }
            index++
        }
    }

    /**
     * Single selection by comCd: matching entries take item.selected and all others are cleared.
     * Passing an item with selected false therefore leaves nothing selected.
     */
    fun setBenefitCategoryChangeQuery(item: BenefitCategoryFilterItem) {
        benefitCategoryList?.forEach { itemTemp ->
            if (itemTemp.comCd == item.comCd) {
                itemTemp.selected = item.selected
            } else {
                itemTemp.selected = false
            }
        }

        //print
        benefitCategoryList?.forEach { item ->
            if (item.selected) {
                Logger.log("benefit_catgory_check", "1111 selected nm : ${item.comCdTrns}, selected comCd : ${item.comCd}")
            }
        }
    }

    /**
     * Selects only the option at index and returns it. An index outside the list deselects
     * everything and returns null. Example: index 1 of 3 options selects option 1 and clears
     * options 0 and 2.
     */
    fun setDiscountSelected(index: Int): FilterItemDiscount? {
        var discountFilter: FilterItemDiscount? = null
        dscntRtComFltrCd?.forEachIndexed { i, filterItemDiscount ->
            if (i == index) {
                discountFilter = filterItemDiscount
            }
            filterItemDiscount.isSelected = i == index
        }
        return discountFilter
    }

    /**
     * Only indices 0 and 1, the online and offline entries, are handled; any other index returns
     * null and changes nothing. brchFilterList must hold at least two entries, otherwise the list
     * access throws.
     */
    fun setBranchSelected(index: Int): BenefitFilterItem? {
        var branchFilter: BenefitFilterItem? = null
        if (index == 0 || index == 1) {
            brchFilterList?.let { filterList ->
                filterList[0].selected = false
                filterList[1].selected = false

                when (index) {
                    0 -> { filterList[0].selected = true; branchFilter = filterList[0] }
                    1 -> { filterList[1].selected = true; branchFilter = filterList[1] }
                }
            }
        }
        return branchFilter
    }

    /**
     * Single selection by dispShopNo: matching entries take item.selected and all others are
     * cleared.
     */
    fun setBrandCategoryChangeQuery(item: BrndCateItem) {
        brndCateList?.forEach { itemTemp ->
            if (itemTemp.dispShopNo == item.dispShopNo) {
                itemTemp.selected = item.selected
            } else {
                itemTemp.selected = false
            }
        }

        Logger.log("brand_catgory_check", "--------------------------------------------------------------------------------")
        brndCateList?.forEach { item ->
            if (item.selected) {
                Logger.log("brand_catgory_check", "selected nm : ${item.dispShopNm}, selected no : ${item.dispShopNo}")
            }
        }
    }


    fun setOptionSelected(type: String, key: String) {
        setKeySelected(type, key)
    }

    /**
     * Toggles every detail in sections of the given type whose filterKey equals key. A second call
     * with the same arguments restores the old state. Returns the last toggled detail, or null
     * when nothing matched.
     */
    fun setKeySelected(type: String, key: String): FilterItemDtlInfoList? {
        var filterDtlInfoList: FilterItemDtlInfoList? = null
        filterInfoList?.forEach { option ->
            if (option?.filterSct == type) {
                option.filterDtlInfoList?.forEach {
                    if (it?.filterKey == key) {
                        it.isSelected = !it.isSelected
                        filterDtlInfoList = it
                    }
                }
            }
        }
        return filterDtlInfoList
    }

    /**
     * Replaces both search lists. Global initials come first, then English ones, and the first
     * initial in that order is marked selected. Each initial then gets a header row followed by
     * its matching brands. Initials left without brands are removed together with their header.
     */
    fun setBrandSearchItem(data: FilterBrandAutoSearchList, context: Context) {

        brandSearchListItem = mutableListOf()
        brandSearchListInitialItem = mutableListOf()

        data.brndGlbIsndList?.forEach {

            val brandInitial = if (BRAND_ETC == it) {
                context.resources.getString(ResourceIds3.brandEtcGlobal)
            } else {
                it ?: ""
            }
            val brand =
                FilterBrandInitial().apply {
                    this.initial = brandInitial
                    this.originalInitial = it ?: ""
                    this.isEng = false
                }
            brandSearchListInitialItem?.add(brand)
        }

        data.brandIsndList?.forEach {
            val brandInitial = if (BRAND_ETC == it) {
                context.resources.getString(ResourceIds3.brandEtcEng)
            } else {
                it ?: ""
            }
            val brand =
                FilterBrandInitial().apply {
                    this.initial = brandInitial
                    this.originalInitial = it ?: ""
                    this.isEng = true
                }
            brandSearchListInitialItem?.add(brand)
        }
        brandSearchListInitialItem?.getOrNull(0)?.let {
            it.isSelected = true
        }

        //init data
        val brandMap = mutableMapOf<String, String>()
        val resultList = mutableListOf<FilterItemBrand>()

        val iteratorList = brandSearchListInitialItem?.iterator()
        while (iteratorList?.hasNext() == true) {
            val initial = iteratorList.next()
            //sectionTitle
            val sceHeader = FilterItemBrand(
                null,
                initial.initial,
                null,
                0,
                initial.originalInitial,
                initial.originalInitial,
                isEng = initial.isEng
            ).also { it.isTitle = true }
            resultList.add(sceHeader)

            //initial match
            var isValid = false
            // An English brand is skipped when its upper-cased name already came from a global
            // brand. Example: global "Abc" and English "ABC" give only the global row. An English
            // initial whose brands are all skipped this way is therefore dropped.
            if (initial.isEng) {
                data.brandList?.forEach {
                    if (initial.originalInitial == it?.getInitial(false)) {
                        val map = brandMap[it?.brndNm?.uppercase()]
                        if (map.isNullOrEmpty()) {
                            isValid = true
                            it?.let { filterItemBrand ->
                                filterItemBrand.isTitle = false
                                resultList.add(FilterItemBrand().convertBrand(filterItemBrand, true))
                            }

                        }
                    }
                }
            }  else {
                data.brndGlbList?.forEach {
                    if (initial.originalInitial == it?.getInitial(true)) {
                        isValid = true
                        it?.let { filterItemBrand ->
                            filterItemBrand.isTitle = false
                            resultList.add(FilterItemBrand().convertBrand(filterItemBrand, false))
                            brandMap[filterItemBrand.brndNm.uppercase()] = filterItemBrand.brndNm
                        }
                    }
                }
            }

            if (!isValid) { //데이터가 없음.
                // No brand was added after the header, so the last element is that header; it is
                // removed together with its initial.
                resultList.removeAt(resultList.lastIndex)
                iteratorList.remove()
            }
        }

        brandSearchListItem = resultList

    }

}
