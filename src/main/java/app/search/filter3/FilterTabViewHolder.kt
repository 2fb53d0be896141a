/*
 * Builds and shows the item list for one tab of a search filter panel inside a RecyclerView.
 * showTab picks the tab's items, either built here (benefit and service items grouped under title
 * rows) or taken from the view model and SearchFilterTabs. setupTabList then installs a
 * FilterOtherAdapter, a six-span grid whose span sizes come from each item, and a spacing
 * decoration. The adapter and decoration read the same list, so a position means the same item in
 * both. The bound RecyclerView is reused across tabs, so each shown tab installs a new adapter,
 * layout manager and decoration.
 */
package app.search.filter3

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GuidelineListBinding
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.data.DataManager
import app.res.ResourceIds3
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import com.renlavel.lottedutyfree.search.result.filterupgrade.adapter.FilterOtherAdapter

class FilterTabViewHolder(
    private val binding: GuidelineListBinding,
    private val searchResultNewVm: SearchResultViewModel,
    private val filterVm: FilterViewModel
) : SectionViewHolder(binding) {

    /**
     * Captured once at construction so showTab can restore the top padding that the DISCOUNT and
     * COLOR tabs override with 30dp.
     */
    private val defaultPaddingTop = binding.recyclerView.paddingTop

    /**
     * Returns a flat list: an optional benefit title row followed by favorite filters, then an
     * optional service title row followed by service items. Title rows carry FilterType.TITLE,
     * which the decoration uses to restart its column count.
     */
    private fun createBenefitFilters(): ArrayList<PoaDepth> {
        val list = arrayListOf<PoaDepth>()
        // Comparing to true treats a null flag the same as false.
        if (searchResultNewVm.getFilterFlag(4) == true) {
            val fList = searchResultNewVm.buildFavoriteFilters(itemView.context)
            val depth = PoaDepth(
                name = itemView.context.getString(ResourceIds3.benefitSectionTitle),
                dispName = itemView.context.getString(ResourceIds3.benefitSectionTitle)
            )
            depth.listType = FilterType.TITLE
            list.add(depth)
            list.addAll(fList)
        }

        val serviceList = arrayListOf<PoaDepth>()
        // Service items are looked up by fixed common codes; a null code list or an absent code
        // yields null, and the matching item is skipped.
        val favoriteList = SearchFilterTabs.getCommonCodeInfos()
        val airportIncheon = favoriteList?.find { it.comCd == "06" }
        val airportSeoul = favoriteList?.find { it.comCd == "07" }
        val available7 = favoriteList?.find { it.comCd == "08" }
        val soldout7 = favoriteList?.find { it.comCd == "09" }
        val reservationCode = favoriteList?.find { it.comCd == "10" }
        // The terminal item appears only on the product tab with flag 5 on, and only for the
        // INCHEON or KIMPO terminal; any other terminal adds nothing. A blank translated name also
        // drops the item.
        if (searchResultNewVm.getFilterFlag(5) == true && searchResultNewVm.currentTab == SearchResultTab.PRD_TAB) {
            val terminal = DataManager.getAirportTerminal()
            if (terminal == DataManager.AirportTerminal.INCHEON) {
                val name = airportIncheon?.comCdTrns ?: ""
                if (name.isNotEmpty()) {
                    val depth = PoaDepth(
                        name = name,
                        dispName = name
                    )
                    depth.isSelected = searchResultNewVm.searchQuery.isBefore3()
                    depth.listType = FilterType.BEFORE3
                    serviceList.add(depth)
                }
            } else if (terminal == DataManager.AirportTerminal.KIMPO) {
                val name = airportSeoul?.comCdTrns ?: ""
                if (name.isNotEmpty()) {
                    val depth = PoaDepth(
                        name = name,
                        dispName = name
                    )
                    depth.isSelected = searchResultNewVm.searchQuery.isBefore3()
                    depth.listType = FilterType.BEFORE3
                    serviceList.add(depth)
                }
            }
        }

        // When code "10" exists it replaces the two separate items with one RESERVE_BUYING item,
        // selected if either query flag is set; otherwise PRE_ORDER and RESERVE_SOLD_OUT are each
        // added when their codes exist.
        if (reservationCode != null) {
            val name = reservationCode.comCdTrns
            val depth = PoaDepth(
                name = name,
                dispName = name
            )
            depth.isSelected = searchResultNewVm.searchQuery.isBf7ddshpUseYN() || searchResultNewVm.searchQuery.isJjgYN()
            depth.listType = FilterType.RESERVE_BUYING
            serviceList.add(depth)
        } else {
            available7?.let {
                val name = it.comCdTrns
                val depth = PoaDepth(
                    name = name,
                    dispName = name
                )
                depth.isSelected = searchResultNewVm.searchQuery.isBf7ddshpUseYN()
                depth.listType = FilterType.PRE_ORDER
                serviceList.add(depth)
            }

            soldout7?.let {
                val name = it.comCdTrns
                val depth = PoaDepth(
                    name = name,
                    dispName = name
                )
                depth.isSelected = searchResultNewVm.searchQuery.isJjgYN()
                depth.listType = FilterType.RESERVE_SOLD_OUT
                serviceList.add(depth)
            }
        }

        // The service title is inserted at index 0 only when at least one service item exists, so
        // no header appears without items under it.
        if (serviceList.isNotEmpty()) {
            val depth = PoaDepth(
                name = itemView.context.getString(ResourceIds3.serviceSectionTitle),
                dispName = itemView.context.getString(ResourceIds3.serviceSectionTitle)
            )
            depth.listType = FilterType.TITLE
            serviceList.add(0, depth)
            list.addAll(serviceList)
        }

        return list
    }

    private fun createDiscountFilters(): MutableList<PoaDepth> {
        return searchResultNewVm.getDiscountList(itemView.context)
    }

    /**
     * Order matters: the adapter must be installed before setGridLayout, whose span lookup casts
     * the current adapter to FilterOtherAdapter.
     */
    private fun setupTabList(tabInfo: SearchFilterTabs.TabInfo, list: MutableList<PoaDepth>) {
        val adapter = FilterOtherAdapter(binding.root.context, searchResultNewVm, filterVm)
        adapter.updateFilter(tabInfo.getType(), list)
        binding.recyclerView.adapter = adapter

        setGridLayout(
            context = binding.recyclerView.context,
            recyclerView = binding.recyclerView,
            tabInfo = tabInfo
        )

        replaceItemDecorations(tabInfo, binding.recyclerView, list)
    }

    private fun setGridLayout(
        context: Context,
        recyclerView: RecyclerView?,
        tabInfo: SearchFilterTabs.TabInfo
    ) {
        // Six spans let each item choose its width through spanCountUpgrade; for example a span of
        // 3 puts two items in a row, a span of 2 puts three, and 6 fills the row.
        val gridLayoutManager = GridLayoutManager(context, 6)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // This reads binding.recyclerView's adapter, not the recyclerView argument, so setupTabList
                // must set the adapter before the layout manager is built.
                val item = (binding.recyclerView.adapter as FilterOtherAdapter).getItem(position)
                return item.spanCountUpgrade
            }
        }
        recyclerView?.layoutManager = gridLayoutManager
    }

    // Column of the item counted from the nearest title before it.
    private fun computeColumnIndex(list: MutableList<PoaDepth>, position: Int, totalSpan: Int): Int {
        val preceding = list.subList(0, position)
        val lastTitle = preceding.lastOrNull { it.listType == FilterType.TITLE }
        // If no title precedes the position, indexOf(null) returns -1 and the result is position %
        // totalSpan. Example: for list [TITLE, A, B, C] at position 3, the last title is at index
        // 0, giving 3 - 0 - 1 = 2, and with totalSpan 2 that is column 0.
        return ((position - preceding.indexOf(lastTitle) - 1) % totalSpan)
    }

    private fun replaceItemDecorations(
        tabInfo: SearchFilterTabs.TabInfo,
        recyclerView: RecyclerView,
        list: MutableList<PoaDepth>
    ) {
        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }
        recyclerView.addItemDecoration(ItemSpacingDecoration(list, tabInfo))
    }

    /**
     * Resets the top padding first so a previous DISCOUNT or COLOR tab's 30dp does not carry over;
     * tab types not listed fall to the empty branch and leave the previous adapter in place.
     */
    fun showTab(tabInfo: SearchFilterTabs.TabInfo) {
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            defaultPaddingTop,
            binding.recyclerView.paddingRight,
            binding.recyclerView.paddingBottom
        )
        when (tabInfo.getType()) {
            SearchFilterTabs.TabType.BENEFIT -> setupTabList(tabInfo, createBenefitFilters())
            SearchFilterTabs.TabType.DISCOUNT ->{
                setupTabList(tabInfo, createDiscountFilters())
                // This call sets left, right and bottom padding to zero as well as setting the
                // top.
                binding.recyclerView.setPadding(0, dpToPxTruncated(30), 0, 0)
            }

            SearchFilterTabs.TabType.COLOR -> {
                setupTabList(tabInfo, SearchFilterTabs.getColorDepths(searchResultNewVm).toMutableList())
                binding.recyclerView.setPadding(0, dpToPxTruncated(30), 0, 0)
            }
            SearchFilterTabs.TabType.OPTION -> setupTabList(tabInfo, SearchFilterTabs.getDivisionDepths(searchResultNewVm,
                SearchFilterTabs.DivisionType.DIVISION_1))
            SearchFilterTabs.TabType.PRD_ATTR -> setupTabList(tabInfo, SearchFilterTabs.getDivisionDepths(searchResultNewVm,
                SearchFilterTabs.DivisionType.DIVISION_2))
            else -> {}
        }
    }

    /**
     * Adds horizontal gaps between grid columns: each side of a gap gets 2.5dp, so adjacent items
     * end up 5dp apart, while the outer edges get no offset. It holds the same list the adapter
     * shows, so the child's adapter position indexes it directly.
     */
    private inner class ItemSpacingDecoration(
        private val list: MutableList<PoaDepth>,
        private val tabInfo: SearchFilterTabs.TabInfo
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val item = list[position]
            when (tabInfo.getType()) {
                SearchFilterTabs.TabType.BENEFIT,
                SearchFilterTabs.TabType.PRD_ATTR -> {
                    // Titles get no offsets; other items count their column from the nearest
                    // preceding title in a two-column layout.
                    if(item.listType != FilterType.TITLE) {
                        val totalSpan = 2
                        val index = computeColumnIndex(list, position, totalSpan)
                        when {
                            index == 0 -> outRect.set(0, 0, dpToPxTruncated(2.5f), 0)
                            index == 1 -> outRect.set(dpToPxTruncated(2.5f), 0, 0, 0)
                        }
                    }
                }
                SearchFilterTabs.TabType.OPTION -> {
                    if (item.listType != FilterType.TITLE) {
                        // Three columns: the left column gets a right gap, the right column gets a
                        // left gap, and the middle column gets 2.5dp on both sides.
                        val totalSpan = 3
                        val index = computeColumnIndex(list, position, totalSpan)
                        when {
                            index == 0 -> outRect.set(0, 0, dpToPxTruncated(2.5f), 0)
                            index == 1 -> outRect.set(dpToPxTruncated(2.5f), 0, dpToPxTruncated(2.5f), 0)
                            index == 2 -> outRect.set(dpToPxTruncated(2.5f), 0, 0, 0)
                        }
                    }
                }
                else -> {
                    // Here titles are not skipped; the column comes straight from position parity,
                    // 0 for even positions and 1 for odd ones.
                    val column = position % 2
                    when {
                        column == 0 -> outRect.set(0, 0, dpToPxTruncated(2.5f), 0)
                        column == 1 -> outRect.set(dpToPxTruncated(2.5f), 0, 0, 0)
                    }
                }
            }
        }
    }
}
