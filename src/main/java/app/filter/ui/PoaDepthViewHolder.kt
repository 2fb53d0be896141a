package app.filter.ui

import app.binding.HtmlFrameBinding
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.data.DataManager
import app.search.filter.CategorySearchFilters
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth

/**
 * Row for one applied filter (a PoaDepth): bind sets its label and wires a tap that hands this
 * filter back to searchResultVm according to its listType.
 */
class PoaDepthViewHolder(private val binding: HtmlFrameBinding, private val searchResultVm: SearchResultViewModel) : SectionViewHolder(binding) {

    /**
     * The label is chosen by listType. Flag filters look up a translated label by code and fall
     * back to dispName when the code list is null or has no matching comCd. PRICE and any unlisted
     * type show dispName unchanged.
     */
    fun bind(poaDepth: PoaDepth){
        // Common filter codes that carry the translated labels for the flag filters
        val filterCodes = SearchFilterTabs.getCommonCodeInfos()
        val textString = when(poaDepth.listType) {
            FilterType.BEFORE3 -> {
                // BEFORE3 uses one code when the terminal is INCHEON and another code for any
                // other terminal.
                if (DataManager.getAirportTerminal() == DataManager.AirportTerminal.INCHEON) {
                    filterCodes?.firstOrNull { it.comCd == "06" }?.comCdTrns ?: poaDepth.dispName
                } else {
                    filterCodes?.firstOrNull { it.comCd == "07" }?.comCdTrns ?: poaDepth.dispName
                }
            }
            FilterType.PRE_ORDER -> filterCodes?.firstOrNull { it.comCd == "08" }?.comCdTrns ?: poaDepth.dispName
            FilterType.RESERVE_SOLD_OUT -> filterCodes?.firstOrNull { it.comCd == "09" }?.comCdTrns ?: poaDepth.dispName
            FilterType.RESERVE_BUYING -> filterCodes?.firstOrNull { it.comCd == "10" }?.comCdTrns ?: poaDepth.dispName
            FilterType.PRICE -> poaDepth.dispName
            // These three types read codes from the current search result's fvrComFltrCDList, not
            // the common list. They show dispName until a search result with that list exists.
            FilterType.DREAM_MONEY, FilterType.GIFT, FilterType.TOTO -> resolveFilterText(poaDepth.listType) ?: poaDepth.dispName
            // SOLD_OUT looks in the SO_EXCL_CD code group instead of the default common codes.
            FilterType.SOLD_OUT -> SearchFilterTabs.getCommonCodeInfos("SO_EXCL_CD")?.firstOrNull { it.comCd == "01" }?.comCdTrns ?: poaDepth.dispName
            else -> {
                poaDepth.dispName
            }
        }
        binding.infoHtml.text = textString

        // Each branch below changes only this one filter in searchResultVm.
        binding.clDelContainer.setSingleClickListener{
            when(poaDepth.listType){
                FilterType.CATEGORY -> {
                    // On the event tab, the tab is told of the category first. The category filter
                    // is then rebuilt from the three category levels of the current query.
                    if(searchResultVm.currentTab == SearchResultTab.EVENT_TAB){
                        searchResultVm.eventTab?.onSelectCategory(poaDepth)
                    }
                    val categoryFilter = CategorySearchFilters(
                        tcatCD = searchResultVm.searchQuery.tcatCD,
                        mcatCD = searchResultVm.searchQuery.mcatCD,
                        scatCD = searchResultVm.searchQuery.scatCD
                    )
                    // The toggled model is handed to the view model before applyFilter runs.
                    categoryFilter.toggleCategory(poaDepth.name, true)
                    searchResultVm.applyFilterModel(categoryFilter)
                    searchResultVm.applyFilter()
                }
                FilterType.BRAND -> {
                    if(searchResultVm.currentTab == SearchResultTab.EVENT_TAB){
                        searchResultVm.eventTab?.onSelectBrand(poaDepth)
                    }
                    // For a brand, the autocomplete brand and the brand selection are reset for
                    // this entry, and then the brand filter is refreshed.
                    searchResultVm.resetAutoCompleteBrand(poaDepth)
                    searchResultVm.resetBrandSelection(poaDepth)
                    searchResultVm.refreshBrandFilter()
                }
                FilterType.PRICE -> {
                    // Both price bounds are set to empty strings.
                    searchResultVm.setPriceRange("", "")
                }
                // All seven flag types share one path, which sets the flag for listType to false.
                FilterType.DREAM_MONEY, FilterType.GIFT, FilterType.TOTO, FilterType.BEFORE3, FilterType.PRE_ORDER, FilterType.RESERVE_SOLD_OUT, FilterType.RESERVE_BUYING -> {
                    searchResultVm.updateFilterFlag(poaDepth.listType, false)
                }
                FilterType.DISCOUNT -> {
                    searchResultVm.selectDiscountRate(poaDepth)
                }
                FilterType.SOLD_OUT -> {
                    searchResultVm.setSoldOutOnly(false)
                }
                else -> {
                    // Any other type flips isSelected on every second-depth item whose name and
                    // dispName both match. If the result or the list is null, nothing flips, but
                    // syncFilterCodes still runs.
                    searchResultVm.searchResult?.searchResultFilter?.poaDepths2?.pOADepth2?.forEach { item ->
                        if(item.name == poaDepth.name && item.dispName == poaDepth.dispName){
                            item.isSelected = !item.isSelected
                        }
                    }
                    searchResultVm.syncFilterCodes()
                }
            }
        }

    }
    /**
     * Returns null when the search result has no fvrComFltrCDList, for any type other than the
     * three, or when no entry matches. For example, GIFT returns the comCdTrns of the entry with
     * comCd "05".
     */
    private fun resolveFilterText(filterType: FilterType): String? {
        val fvrComFltrCDList = searchResultVm.searchResult?.searchResultFilter?.fvrComFltrCDList ?: return null
        val targetCode = when (filterType) {
            FilterType.DREAM_MONEY -> "04"
            FilterType.GIFT -> "05"
            FilterType.TOTO -> "08"
            else -> return null
        }
        return fvrComFltrCDList.firstOrNull { it.comCd == targetCode }?.comCdTrns
    }
}

// The delete row's label and its tap area.
private val HtmlFrameBinding.infoHtml get() = htmlText
private val HtmlFrameBinding.clDelContainer get() = frameLayout
