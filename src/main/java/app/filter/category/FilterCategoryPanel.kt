/*
 * Shows a category tree inside one list row and turns taps on leaf categories into filter-state
 * changes in the view model. setItems wires the RecyclerView to a FilterTreeAdapter and gives it
 * the non-null categories. The adapter reports taps and open/close changes back through the
 * callback methods. Those changes are matched against the panel's own list, which can hold nulls.
 * Because of those nulls, list indexes are converted to adapter positions before the adapter is
 * notified.
 */
package app.filter.category

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import filter.category.FilterTreeAdapter
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory
import app.binding.ListGuidelineBinding

class FilterCategoryPanel(
    private val binding: ListGuidelineBinding,
    private val viewModel: FilterViewModel
) : SectionViewHolder(binding), FilterCategoryCallback {

    companion object {

        private val sharedPool = RecyclerView.RecycledViewPool().apply {
            setMaxRecycledViews(0, 13)
        }
    }

    /**
     * This list may hold nulls, but the adapter only ever gets the non-null entries, so the two
     * lists' indexes can differ.
     */
    private var items: MutableList<FilterItemCategory?> = ArrayList()
    private var adapter = FilterTreeAdapter(this)

    private var initialized = false

    private val recyclerView: RecyclerView = binding.recyclerView

    /**
     * The layout manager, padding and adapter are set again on every call. A null data argument
     * keeps the previous list. Any non-null list replaces it, with or without the initialized
     * flag.
     */
    fun setItems(data: List<FilterItemCategory?>?) {
        with(recyclerView) {
            // With no item animator, notifyItemChanged in updateCategory redraws the row in place
            // and does not cross-fade it.
            itemAnimator = null
            layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL).apply {
                isAutoMeasureEnabled = true
            }
            setPadding(0, 15.dpToPxTruncated(), 0, 0)
            adapter = this@FilterCategoryPanel.adapter
        }
        if (data != null) {
            if (!initialized) {
                items = data.toMutableList()
                adapter.setItems(items.filterNotNull())
                initialized = true
            } else {
                items = data.toMutableList()
                adapter.setItems(items.filterNotNull())
            }
        }
    }

    override fun updateCategory(item: FilterItemCategory?) {
        if (items.isNullOrEmpty() || item == null) return
        // Matches on the depth and shop-number pair and takes the first hit. Only the open flag is
        // copied from the incoming item.
        val targetItem = items.find { it?.treDpth == item.treDpth && it?.dispShopNo == item.dispShopNo }
        targetItem?.let {
            it.isOpen = item.isOpen
        }
        val position = items.indexOf(targetItem)
        if (targetItem != null && position != -1) {
            items[position] = targetItem
            // Converts the list index to an adapter index by counting the non-null entries before
            // it. For example, in [A, null, B], B sits at list index 2 but at adapter position 1.
            adapter.notifyItemChanged(items.subList(0, position).count { it != null })
        }
    }

    override fun onCategoryClick(item: FilterItemCategory?) {
        if (item == null) return
        // Only leaf categories (children null or empty) change the filter; a tap on a parent does
        // nothing here.
        val itemFlag = item.children.isNullOrEmpty()
        if (itemFlag) {
            // depth-1 item "9" resets the category filter
            if (item.treDpth == "1" && item.dispShopNo == "9") {
                viewModel.getFilterState().clearCategory()
                viewModel.refreshFilter()
                return
            }

            // An item that is already selected goes to onSelectedItemClick with position -1. An
            // unselected item goes to onUnselectedItemClick with position -9. Both use the same
            // title rule.
            if (item.isSelected) {
                // An entry whose shop number is "9" takes its parent's name as the tag title. Any
                // missing name falls back to an empty string.
                val title = if (item.dispShopNo != "9") {
                    item.dispShopNm ?: ""
                } else {
                    item.parent?.dispShopNm ?: ""
                }
                val eventItem = FilterEventItem(
                    categoryItem = item,
                    position = -1,
                    originalItem = item,
                    tagTitle = title,
                    type = FilterEventItem.categoryKey
                )
                viewModel.onSelectedItemClick(eventItem)
            } else {
                val title = if (item.dispShopNo != "9") {
                    item.dispShopNm ?: ""
                } else {
                    item.parent?.dispShopNm ?: ""
                }
                val eventItem = FilterEventItem(
                    categoryItem = item,
                    position = -9,
                    originalItem = item,
                    tagTitle = title,
                    type = FilterEventItem.categoryKey
                )
                viewModel.onUnselectedItemClick(eventItem)
            }
        }
    }
}
