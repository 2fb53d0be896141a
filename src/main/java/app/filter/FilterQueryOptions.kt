/*
 * Holds one filter query as two records that change separately: the query fields and lists, and
 * selectedItems, the list of picked FilterEventItem entries. addSelectedItem, addOrReplaceItem and
 * removeSelectedItem maintain selectedItems, while applyItem and removeItem turn an item into
 * changes of the query fields, so a caller does both for one user action. Some selection rules
 * touch both records, such as the single brand-category shop, the online/offline choice and
 * category items no longer marked selected. resetFilters clears both records but keeps items of
 * the allSaleKey type.
 */
package app.filter

import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BenefitCategoryFilterItem
import com.renlavel.lottedutyfree.main.benefit.data.BrndCateItem

/**
 * As a data class, equals, hashCode and copy use only the constructor properties, so selectedItems
 * is left out of them, and copy hands the same mutable list instances to the new object instead of
 * new lists.
 */
data class FilterQueryOptions(
    val brndNoList: MutableList<String> = mutableListOf(),
    val cateNoList: MutableList<String> = mutableListOf(),
    var dispShopNo: String = "10036822",
    val fvrList: MutableList<String> = mutableListOf(),
    val genList: MutableList<String> = mutableListOf(),
    var prcRngCd: String="",
    val prdAttrCdList: MutableList<String> = mutableListOf(),
    val soExclList: MutableList<String> = mutableListOf(),
    var sortStdCd: String ="01",
    val svmnUseRtRngList: MutableList<String> = mutableListOf(),
    var minPrice: String="",
    var maxPrice: String="",
    var saleRate:String="",
    private val ageOptList: MutableList<String> = mutableListOf(),
    private var startAmt: String="",
    private var endAmt: String="",
    private var soYn: String="",

    // 브랜드 다중 선택 목록의 각종 정보가 담겨있는 아이템을 담아둠.
    val brandSelectItem: MutableList<BrandSelectItem> = mutableListOf(),
    private var filterYn: String="N",

    // 기획전 하나만 선택 가능 코드 담겨있음..- 혜택
    var evtDspSctCd: String="",
    val dispShopNoList: MutableList<String> = mutableListOf(),
    // 온라인/오프라인 필터 코드
    var evtDispTpStr: String="",
    val evtDispNoList: MutableList<String> = mutableListOf(),
    val evtDispNoListOnOff: MutableList<String> = mutableListOf(),
) {

    /**
     * Clears only the list; soYn is left as it is, so hasSoldOutFilter stays true while soYn is
     * "Y".
     */
    fun clearSoExclList() {
        this.soExclList.clear()
    }

    /**
     * The picked entries, in the order they were added; declared in the body, so equals and copy
     * ignore it.
     */
    val selectedItems: MutableList<FilterEventItem> = mutableListOf()

    private val uniqueItems = mutableSetOf<Any>()
    /**
     * Clears every query field and list and every selected item except allSaleKey ones; sortStdCd
     * returns to "01" and filterYn to "N".
     */
    fun resetFilters() {
        removeNonBaseItems()
        brandSelectItem.clear()
        brndNoList.clear()
        cateNoList.clear()
        fvrList.clear()
        genList.clear()
        clearPriceRange()
        prdAttrCdList.clear()
        saleRate = ""
        ageOptList.clear()
        soYn = ""
        soExclList.clear()
        startAmt = ""
        endAmt = ""
        filterYn = "N"
        evtDspSctCd = ""
        sortStdCd = "01"
        dispShopNo = ""
        evtDispTpStr = ""
        evtDispNoList.clear()
        evtDispNoListOnOff.clear()
        dispShopNoList.clear()
    }

    /**
     * Removes the selected items only; the query lists still hold the codes of the items removed
     * here.
     */
    fun removeNonBaseItems() {
        selectedItems.removeIf { item ->
            item.type != FilterEventItem.allSaleKey
        }
    }

    /**
     * applyItem with soldOutKey sets both conditions, and removeItem clears both.
     */
    val hasSoldOutFilter: Boolean
        get() = soYn == "Y" || soExclList.isNotEmpty()

    /**
     * startAmt and endAmt are not touched here; removeItem clears them next to this call.
     */
    fun clearPriceRange() {
        minPrice = ""
        maxPrice = ""
        prcRngCd = ""
    }

    /**
     * Duplicates are kept, and removeAgeOpt removes only the first matching entry, so a code added
     * twice needs two removals.
     */
    fun addAgeOpt(item: String) {
        ageOptList.add(item)
    }

    fun removeAgeOpt(item: String) {
        ageOptList.remove(item)
    }

    /**
     * Like the age options, the list allows duplicates and removal drops one occurrence per call.
     */
    fun addAttrCode(item: String) {
        prdAttrCdList.add(item)
    }

    fun removeAttrCode(item: String) {
        prdAttrCdList.remove(item)
    }



    /**
     * Writes one item into the query fields; a missing sub-object skips the change silently, and a
     * type with no branch here, such as newCategoryKey, changes nothing, since addSelectedItem
     * adds category numbers.
     */
    fun applyItem(item: FilterEventItem) {
        when (item.type) {
            FilterEventItem.categoryKey -> item.categoryItem?.dispShopNo?.let { cateNoList.add(it) }
            FilterEventItem.benefitCategoryKey -> {
                item.benefitCategory?.let {
                    setComCdFromBenefit(it)
                }
            }
            FilterEventItem.brandKey -> item.brandItem?.let {
                addBrand(it)
            }
            FilterEventItem.brandCategoryKey -> {
                item.brandCateItem?.let { replaceDispShopItem(it) }
            }
            FilterEventItem.fvrListKey -> {
                item.filterOptionData?.let {
                    addBenefit(it.key)
                }
            }
            FilterEventItem.attrCodeListKey -> {
                item.filterOptionData?.let {
                    // One option stands for two codes: choosing BuyReserve adds PreOrder and
                    // SoldOut, and removeItem removes the same pair.
                    if (StockStatus.BuyReserve.code == it.key) {
                        addAttrCode(StockStatus.PreOrder.code)
                        addAttrCode(StockStatus.SoldOut.code)
                    } else {
                        addAttrCode(it.key)
                    }
                }
            }
            // A single value, so a second discount choice overwrites the first.
            FilterEventItem.saleRateKey -> item.filterOptionData?.let { saleRate = it.key }
            FilterEventItem.genListKey -> {
                item.filterOptionData?.let {
                    addAttribute(it.key)
                }
            }
            FilterEventItem.attrComFilterCodeKey -> {
                item.filterOptionData?.let {
                    if (StockStatus.BuyReserve.code == it.key) {
                        addAttrCode(StockStatus.PreOrder.code)
                        addAttrCode(StockStatus.SoldOut.code)
                    } else {
                        addAttrCode(it.key)
                    }
                }
            }
            FilterEventItem.ageGroupCodeKey -> item.filterOptionData?.let { addAgeOpt(it.key) }
            FilterEventItem.priceRangeCodeKey -> {
                // Any chosen range sets prcRngCd to "99" and copies the same bounds into both the
                // min/max and the start/end pairs.
                prcRngCd = "99"
                minPrice = item.minPrice
                maxPrice = item.maxPrice
                startAmt = item.minPrice
                endAmt = item.maxPrice
            }
            // Each call appends another "01" to soExclList; removeItem clears the whole list at
            // once.
            FilterEventItem.soldOutKey -> {
                addSoldOutExcl()
                soYn = "Y"
            }
            // addEvtDispNo keeps the "all" key and individual numbers apart.
            FilterEventItem.alienceKey -> item.filterOptionData?.let { addEvtDispNo(it.key) }
            FilterEventItem.onlineOfflineKey -> {
                item.filterOptionData?.let { evtDispTpStr = it.key }
            }
            FilterEventItem.onOffBranchKey -> item.filterOptionData?.let { addEvtDispNoOnOff(it.key) }
        }
    }

    /**
     * Keeps one price-range item, drops category items no longer marked selected, then appends the
     * new item and records its category number in cateNoList.
     */
    fun addSelectedItem(item: FilterEventItem) {
        if (item.type == FilterEventItem.priceRangeCodeKey) {
            // The break right after removeAt stops the loop from reading the list after it
            // changed; only the first earlier price item is removed.
            for ((index, i) in selectedItems.withIndex()) {
                if (i.type == item.type) {
                    selectedItems.removeAt(index) // TODO :: 내가 추가한 데이터 가격 필터만 지우는게 맞음...
                    break
                }
            }
        }

        // The clean-up runs only when the new item carries a category, and collects removals first
        // so the list is not changed while forEach walks it.
        if (selectedItems.isNotEmpty() && item.categoryItem != null) {
            val tempRemoveList = arrayListOf<FilterEventItem>()
            val tempRemoveCateNoList = arrayListOf<String>()
            selectedItems.forEach { i ->
                if (i.categoryItem != null) {
                    i.categoryItem?.let { e ->
                        Logger.debug("전체보기삭제", "이름 ${e.dispShopNm}:: 부모번호 ${e.hgrnkShopNo} :: 선택 여부${e.isSelected}")
                        if (!e.isSelected) {
                            tempRemoveList.add(i)
                            // When dispShopNo equals "9" the parent number hgrnkShopNo is the one
                            // held in cateNoList, matching what is added below; a null number here
                            // throws a NullPointerException.
                            if (e.dispShopNo == "9") {
                                tempRemoveCateNoList.add(e.hgrnkShopNo!!)
                            } else {
                                tempRemoveCateNoList.add(e.dispShopNo!!)
                            }
                        }
                    }
                }
            }
            if (tempRemoveList.isNotEmpty()) {
                selectedItems.removeAll(tempRemoveList)
                tempRemoveList.clear()
            }

            // removeAll drops every occurrence of each collected number from cateNoList.
            if (tempRemoveCateNoList.isNotEmpty() && cateNoList.isNotEmpty()) {
                cateNoList.removeAll(tempRemoveCateNoList)
                tempRemoveCateNoList.clear()
            }
        }

        // Added without a duplicate check, so the same entry can appear twice.
        selectedItems.add(item)
        item.categoryItem?.let {
            it.let { cate ->
                val cateNoValue = if (cate.dispShopNo == "9") cate.hgrnkShopNo!! else cate.dispShopNo!!
                if (cateNoValue.isNotBlank())  {
                    cateNoList.add(cateNoValue)
                }
            }
        }
    }

    // 선택된 항목 중 같은 항목 하나를 제거
    fun removeSelectedItem(item: FilterEventItem) {
        // Removes the first selected item of the same type whose identifying fields match, and
        // stops there; the query lists are not changed, which removeItem does.
        val iterator = selectedItems.iterator()
        while (iterator.hasNext()) {
            val selected = iterator.next()
            if (selected.type != item.type) continue
            val isSame = when (selected.type) {
                FilterEventItem.newCategoryKey ->
                    selected.categoryItem?.dispShopNo == item.categoryItem?.dispShopNo &&
                        selected.categoryItem?.hgrnkShopNo == item.categoryItem?.hgrnkShopNo
                FilterEventItem.categoryKey -> selected.categoryItem?.dispShopNo == item.categoryItem?.dispShopNo
                FilterEventItem.benefitCategoryKey -> selected.benefitCategory?.comCd == item.benefitCategory?.comCd
                FilterEventItem.brandKey -> selected.brandItem?.brndNo == item.brandItem?.brndNo
                FilterEventItem.brandCategoryKey -> selected.brandCateItem?.dispShopNo == item.brandCateItem?.dispShopNo
                // Only one price or sold-out item is expected, so any item of that type matches.
                FilterEventItem.priceRangeCodeKey, FilterEventItem.soldOutKey -> true
                FilterEventItem.saleRateKey -> selected.filterOptionData?.key == item.filterOptionData?.key
                // These types also compare tagTitle, so two options with the same key but
                // different titles stay distinct.
                FilterEventItem.alienceKey, FilterEventItem.onlineOfflineKey, FilterEventItem.onOffBranchKey ->
                    selected.filterOptionData?.key == item.filterOptionData?.key && selected.tagTitle == item.tagTitle
                else -> selected.filterOptionData?.key == item.filterOptionData?.key
            }
            if (isSame) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * Reverses applyItem for one item; for list fields only one occurrence of the code is removed.
     */
    fun removeItem(item: FilterEventItem) {
        when (item.type) {
            FilterEventItem.newCategoryKey -> item.categoryItem?.let {
                it.dispShopNo?.let { no ->
                    // TODO :: 식별값이 필요함....
                    if (no == "9") {
                        val notValue = item.categoryItem?.hgrnkShopNo
                        if (!notValue.isNullOrEmpty()) {
                            cateNoList.remove(notValue)
                        }
                    } else {
                        cateNoList.remove(no)
                    }
                }
            }
            FilterEventItem.categoryKey -> item.categoryItem?.dispShopNo?.let { cateNoList.remove(it) }

            // There is one benefit-category slot, so any such item clears it whatever its comCd.
            FilterEventItem.benefitCategoryKey -> item.benefitCategory?.let {
                resetEvtDspSctCd(it)
            }
            FilterEventItem.brandKey -> item.brandItem?.let {
                removeBrand(it)
            }
            FilterEventItem.brandCategoryKey -> item.brandCateItem?.let {
                removeDispShopItem(it)
            }
            FilterEventItem.fvrListKey -> item.filterOptionData?.let {
                removeBenefit(it.key)
            }
            FilterEventItem.attrCodeListKey -> {
                item.filterOptionData?.let {
                    if (StockStatus.BuyReserve.code == it.key) {
                        removeAttrCode(StockStatus.PreOrder.code)
                        removeAttrCode(StockStatus.SoldOut.code)
                    } else {
                        removeAttrCode(it.key)
                    }
                }
            }
            FilterEventItem.saleRateKey -> item.filterOptionData?.let { saleRate = ""}
            FilterEventItem.genListKey -> item.filterOptionData?.let { removeAttribute(it.key) }
            FilterEventItem.attrComFilterCodeKey -> {
                item.filterOptionData?.let {
                    if (StockStatus.BuyReserve.code == it.key) {
                        removeAttrCode(StockStatus.PreOrder.code)
                        removeAttrCode(StockStatus.SoldOut.code)
                    } else {
                        removeAttrCode(it.key)
                    }
                }
            }
            FilterEventItem.ageGroupCodeKey -> item.filterOptionData?.let { removeAgeOpt(it.key) }
            // Clears all five price fields that applyItem set.
            FilterEventItem.priceRangeCodeKey -> {
                clearPriceRange()
                startAmt = ""
                endAmt = ""
            }
            FilterEventItem.soldOutKey -> {
                clearSoExclList()
                soYn = ""
            }
            // 기획전 번호 삭제
            FilterEventItem.alienceKey -> item.filterOptionData?.let { removeEvtDispNo(it.key) }
            // Only one online/offline value is kept, so the key of the removed item is not
            // checked.
            FilterEventItem.onlineOfflineKey -> item.filterOptionData?.let { evtDispTpStr = "" }
            FilterEventItem.onOffBranchKey -> item.filterOptionData?.let { removeEvtDispNoOnOff(it.key) }
        }
    }

    /**
     * Reports whether a tab has a selection; tab types without a branch report false.
     */
    fun hasActiveFilter(tabInfo: FilterDataType): Boolean {
        return when (tabInfo) {
            FilterDataType.NEWCATEGORY, FilterDataType.CATEGORY -> cateNoList.isNotEmpty()
            FilterDataType.BRAND -> brndNoList.isNotEmpty()
            FilterDataType.BRAND_CATEGORY -> brndNoList.isNotEmpty() || dispShopNoList.isNotEmpty()
            // Both bounds of one pair are needed: minPrice "1000" with maxPrice "" counts only if
            // startAmt and endAmt are both set.
            FilterDataType.PRICE -> (minPrice.isNotEmpty() && maxPrice.isNotEmpty()) || (startAmt.isNotEmpty() && endAmt.isNotEmpty())
            FilterDataType.BENEFIT -> fvrList.isNotEmpty() || prdAttrCdList.isNotEmpty()
            FilterDataType.DISCOUNT -> saleRate.isNotEmpty()
            FilterDataType.ATTRIBUTE -> genList.isNotEmpty() || ageOptList.isNotEmpty()
            FilterDataType.SOLD_OUT -> soYn.isNotEmpty() || soExclList.isNotEmpty()
            FilterDataType.ALIENCE -> evtDispNoList.isNotEmpty()
            FilterDataType.ON_OFFLINE_BRANCH -> evtDispTpStr.isNotEmpty() || evtDispNoListOnOff.isNotEmpty()
            else -> false
        }
    }
    /**
     * Writes the same field as setComCdFromBenefit, but from a raw code.
     */
    fun setComCd(comCd: String) {
        this.evtDspSctCd = comCd
    }

    /**
     * A brand without brndNo is skipped; otherwise its number goes into brndNoList and a
     * BrandSelectItem into brandSelectItem, and removeBrand takes one of each out again.
     */
    fun addBrand(item: FilterItemBrand) {
        item.brndNo?.let { itemBrandNo ->
            this.brndNoList.add(itemBrandNo)
            val selectItem = BrandSelectItem()
            selectItem.let {
                it.isEng = item.isEng
                it.brandNo = itemBrandNo
                // The initial comes from isndChrCd for English names and from langIsndChrCd
                // otherwise.
                it.initial = if (item.isEng) item.isndChrCd else item.langIsndChrCd
                it.syncBrandSearch()
            }

            this.brandSelectItem.add(selectItem)
        }
    }

    fun addBenefit(item: String) {
        this.fvrList.add(item)
    }

    fun addAttribute(item: String) {
        this.genList.add(item)
    }

    /**
     * Adds an item to selectedItems after removing the items it replaces: one earlier price or
     * discount item, the opposite online/offline choice, or the alliance entries that conflict
     * with it.
     */
    fun addOrReplaceItem(item: FilterEventItem) {
        when (item.type) {
            FilterEventItem.priceRangeCodeKey, FilterEventItem.saleRateKey -> {
                val selectedIterator = selectedItems.iterator()
                while (selectedIterator.hasNext()) {
                    if (selectedIterator.next().type == item.type) {
                        selectedIterator.remove()
                        break
                    }
                }
            }
            FilterEventItem.onlineOfflineKey -> {
                // 온/오프라인 선택한 경우 온/오프 삭제
                if (item.filterOptionData?.key == "ON") {
                    selectedItems.removeIf {
                        it.filterOptionData?.key == "OF"
                    }
                    // 오프라인 기획전 전체 삭제
                    evtDispNoListOnOff.forEach { evtDispNo ->
                        selectedItems.removeIf { it.filterOptionData?.key == evtDispNo }
                    }
                    evtDispNoListOnOff.clear()
                }
                // 온/오프라인 선택한 경우 온/온 삭제
                else if (item.filterOptionData?.key == "OF") {
                    selectedItems.removeIf {
                        it.filterOptionData?.key == "ON"
                    }
                }
            }
            // 전체에서 오프라인 선택 시 매장 삭제, 매장 선택 시 전체 삭제
            FilterEventItem.alienceKey -> {
                // 전체 기획전 선택 시, 매장선택 기획전들 삭제
                if (FilterQueryOptions.AFCR_ALL_YN == item.filterOptionData?.key) {
                    selectedItems.removeIf {
                        it.filterOptionData?.type == FilterEventItem.alienceKey
                    }
                }
                // 매장선택 기획전 선택 시 전체 기획전 삭제
                else {
                    selectedItems.removeIf {
                        it.filterOptionData?.type == FilterEventItem.alienceKey && it.filterOptionData?.key == FilterQueryOptions.AFCR_ALL_YN
                    }
                }
            }
        }
        selectedItems.add(item)
    }

    /**
     * Each call appends one more entry, so the list can hold repeats.
     */
    fun addSoldOutExcl() {
        this.soExclList.add("01")
    }

    /**
     * Keeps "all" and single numbers apart: with ["A","B"], adding AFCR_ALL_YN gives
     * [AFCR_ALL_YN], and then adding "C" gives ["C"]; single numbers after that add up.
     */
    private fun addEvtDispNo(item: String) {
        // 전체 기획전 선택 해제
        if (FilterQueryOptions.AFCR_ALL_YN == item) {
            evtDispNoList.clear()
        }
        // 매장선택 기획전 중복 선택 가능
        else {
            evtDispNoList.removeIf { it == FilterQueryOptions.AFCR_ALL_YN }
        }
        evtDispNoList.add(item)
    }

    private fun addEvtDispNoOnOff(item: String) {
        this.evtDispNoListOnOff.add(item)
    }

    private fun setComCdFromBenefit(item: BenefitCategoryFilterItem) {
        this.evtDspSctCd = item.comCd
    }

    /**
     * 브랜드 카테고리 선택 기획전은 한개만 선택 가능
     */
    private fun removeDispShopItem(item: BrndCateItem) {
        // Removes every occurrence of the shop number, then logs what is left.
        if (dispShopNoList.isNotEmpty()) {
            dispShopNoList.removeAll { item.dispShopNo == it }
        }
        logSelectedDispShops()
    }

    /**
     * Does nothing when the shop is already chosen; switching to another shop clears the brand
     * lists and brand items, drops the brand-category items of other shops, and leaves only the
     * new shop number.
     */
    private fun replaceDispShopItem(item: BrndCateItem) {
        // 추가할 항목이 이미 리스트에 있는지 확인
        if (dispShopNoList.isNotEmpty()) {
            val containsDispshopIndex = dispShopNoList.count { it == item.dispShopNo}
            if (containsDispshopIndex > 0) {
                // 이미 존재하는 경우 중복되어 추가할 필요 없음
                return
            }
        }

        // With an empty list, a first shop is added without touching brands already chosen;
        // example: ["A"] plus "B" clears brands and ends as ["B"].
        if (this.dispShopNoList.isNotEmpty()) {
            brandSelectItem.clear()
            brndNoList.clear()
            removeItemsByDispShop(item)
        }

        dispShopNoList.clear()
        dispShopNoList.add(item.dispShopNo)

        logSelectedDispShops()
    }
    /**
     * Debug output only; it reads the list without changing it.
     */
    private fun logSelectedDispShops() {
        if (this.dispShopNoList.isNotEmpty()) {
            val iterator: MutableIterator<String> = this.dispShopNoList.iterator()
            while (iterator.hasNext()) {
                val selectedNm: String = iterator.next()
                Logger.debug("brand_catgory_check", "selected nm : $selectedNm")
            }
        }
    }

    private fun removeItemsByDispShop(item: BrndCateItem) {
        // Keeps brand-category items only for the newly chosen shop.
        selectedItems.removeIf { it.type == FilterEventItem.brandCategoryKey && it.brandCateItem?.dispShopNo != item.dispShopNo }
        removeBrandItems()
    }


    fun removeBenefit(item: String) {
        this.fvrList.remove(item)
    }

    fun removeAttribute(item: String) {
        this.genList.remove(item)
    }

    private fun removeEvtDispNo(item: String) {
        this.evtDispNoList.remove(item)
    }

    private fun removeEvtDispNoOnOff(item: String) {
        this.evtDispNoListOnOff.remove(item)
    }

    /**
     * Removes brand items from selectedItems only; the caller clears brndNoList and
     * brandSelectItem.
     */
    private fun removeBrandItems() {
        val iterator = selectedItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.type == FilterEventItem.brandKey) {
                iterator.remove()
            }
        }
    }

    /**
     * Removes selected items only; cateNoList keeps their numbers.
     */
    fun removeTopCategoryItems() {
        selectedItems.removeIf { it.type == FilterEventItem.newCategoryKey }
    }

    fun removeCategoryItems() {
        selectedItems.removeIf { it.type == FilterEventItem.categoryKey }
    }

    /** Drops the whole category selection: the category numbers sent and their selected items. */
    fun clearCategory() {
        cateNoList.clear()
        // Items of newCategoryKey remain; removeTopCategoryItems removes those.
        removeCategoryItems()
    }

    /**
     * Keeps brand items whose brndNo equals the given one; brndNoList and brandSelectItem are not
     * changed.
     */
    fun removeBrandItemsExcept(eventItem: FilterItemBrand) {
        val iterator = selectedItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.type == FilterEventItem.brandKey && item.brandItem?.brndNo != eventItem.brndNo ) {
                iterator.remove()
            }
        }
    }

    /**
     * The argument is not read; the single code slot is simply emptied.
     */
    private fun resetEvtDspSctCd(item: BenefitCategoryFilterItem) {
        this.evtDspSctCd = ""
    }

    //혜택 - 카테고리/브랜드 - 브랜드로 선택된 항목의 브랜드 NO가 일치하는 항목 제거
    private fun removeBrand(item: FilterItemBrand) {
        // Without a brand number nothing is removed; only the first matching BrandSelectItem and
        // the first matching number go, so a brand added twice stays once.
        val brandNo = item.brndNo ?: return
        Logger.debug("deleteBranTest", "removeBrandQuery Called item " + item.brndNm + " :: " + item.brndNo)
        // 브랜드 대분류 생성 객체 제거
        if (brandSelectItem.isNotEmpty()) {
            val iterator: MutableIterator<BrandSelectItem> = this.brandSelectItem.iterator()
            while (iterator.hasNext()) {
                val amt: BrandSelectItem = iterator.next()
                if (amt.brandNo == brandNo) {
                    iterator.remove()
                    break
                }
            }
        }

        this.brndNoList.remove(brandNo)
    }


    /**
     * AFCR_ALL_YN is the key that addEvtDispNo and addOrReplaceItem treat as the choice that
     * excludes single numbers, and the reverse.
     */
    companion object {
        const val AFCR_ALL_YN = "afcrAllYn" // 기획전 전체, 오프라인 전체
    }
}
