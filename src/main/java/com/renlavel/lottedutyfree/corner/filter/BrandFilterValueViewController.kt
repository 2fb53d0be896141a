/*
 * Shows the brand filter's values in a sticky-header list with a tab row that switches between a
 * brand list and a price list. bindKeyItem builds both lists from the key item's filters and
 * filters2, shows one of them depending on locale and adds a notice row. onTabSelected then swaps
 * which list follows the tab row. Clearing deselects every value in both lists, not only the
 * visible one, and redraws all rows.
 */
package com.renlavel.lottedutyfree.corner.filter

import android.content.Context
import android.view.View
import butterknife.OnClick
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyBrandItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterNoticeItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueBrandTabItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterValueItemBase
import com.renlavel.lottedutyfree.corner.filter.viewholder.BrandFilterTabViewHolder
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.util.RecyclerUtil
import com.renlavel.lottedutyfree.corner.filter.BrandFilterAdapter

class BrandFilterValueViewController(context: Context, v: View) : FilterValueViewController(context, v),
    BrandFilterTabViewHolder.TabSelectionListener {
    /**
     * Starts at 0, so selecting tab 0 first changes nothing. Only indexes 0 and 1 move lists; any
     * other index is just stored.
     */
    private var selectedTab = 0
    private var brandTabItem: FilterValueBrandTabItem = FilterValueBrandTabItem()
    private var brandItems: ArrayList<FilterValueItemBase>? = null
    private var priceItems: ArrayList<FilterValueItemBase>? = null
    private var noticeItem = FilterNoticeItem()

    private fun deselectAll(items: ArrayList<FilterValueItemBase>) {
        for (i in items.indices) {
            val base = items[i]
            // Tab and notice rows are skipped. A FilterValueItem whose filter is null throws here.
            if (base is FilterValueItem) {
                (base as FilterValueItem).filter!!.isSelected = false
            }
        }
    }

    override fun onTabSelected(tabIndex: Int) {
        if (selectedTab != tabIndex) {
            selectedTab = tabIndex
            if (tabIndex == 0) {
                // The chosen list goes to replaceItems at position 1, then the other list goes to
                // insertItems at the same position.
                replaceItems(1, brandItems!!)
                insertItems(1, priceItems!!)
            } else if (tabIndex == 1) {
                replaceItems(1, priceItems!!)
                insertItems(1, brandItems!!)
            }
        }
    }

    /**
     * Called from the base class's init block, before this class's own properties are initialized,
     * so it touches only base members. It swaps in the brand adapter before the adapter is
     * attached to the list.
     */
    override fun setupRecyclerView(context: Context?) {
        RecyclerUtil.checkNotNull(recyclerView)
        adapter = BrandFilterAdapter()
        (adapter as BrandFilterAdapter).setTabListener(this)
        recyclerView!!.itemAnimator = null
        recyclerView!!.layoutManager = StickyHeadersLinearLayoutManager<Any>(context)
        recyclerView!!.adapter = adapter
        RecyclerUtil.itemClicks(recyclerView).setListener(this)
    }

    override fun bindKeyItem(item: FilterKeyItem?) {
        setTitleText(item!!.displayName)
        addItem(brandTabItem)
        // Throws if the key is not a FilterKeyBrandItem or if filters or filters2 is null. Each
        // Filter is wrapped in its own FilterValueItem, so both lists keep the source order.
        val filterKeyBrandItem = item as FilterKeyBrandItem
        brandItems = ArrayList<FilterValueItemBase>(filterKeyBrandItem.filters!!.size)
        for (i in filterKeyBrandItem.filters!!.indices) {
            val filter = filterKeyBrandItem.filters!!.get(i)
            val valueItem = FilterValueItem(filter)
            brandItems!!.add(valueItem)
        }
        priceItems = ArrayList<FilterValueItemBase>(filterKeyBrandItem.filters2!!.size)
        for (i in filterKeyBrandItem.filters2!!.indices) {
            val filter = filterKeyBrandItem.filters2!!.get(i)
            val valueItem = FilterValueItem(filter)
            priceItems!!.add(valueItem)
        }
        // The English locale starts on the brand list and every other locale on the price list.
        // renewFilterChk is passed to the adapter with that list and again with the notice row.
        if (LocaleManager.isEn()) {
            setItemsWithFlag(brandItems!!, filterKeyBrandItem.renewFilterChk)
        } else {
            setItemsWithFlag(priceItems!!, filterKeyBrandItem.renewFilterChk)
        }
        addItemAndSetFlag(noticeItem, filterKeyBrandItem.renewFilterChk)
    }

    @OnClick
    override fun onClickClearSelection() {
        if (brandItems != null) {
            deselectAll(brandItems!!)
        }
        if (priceItems != null) {
            deselectAll(priceItems!!)
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
