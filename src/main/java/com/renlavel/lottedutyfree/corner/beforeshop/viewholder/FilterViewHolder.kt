/*
 * Shows a sorting toolbar row for a BeforeShopFilter item. bind pushes the selected sort option,
 * layout type and total count to the toolbar and registers this holder as its listener. Toolbar
 * callbacks become EventBus posts: the layout buttons post LayoutChangeEvent 0, 1 or 2, clear
 * posts ClearFilterEvent, and removing a FilterChip posts RemoveFilterEvent. The sort option opens
 * a single-choice dialog; picking a different entry updates filter.selected and the toolbar label
 * before SortChangeEvent is posted. bind must run before any callback, because the callbacks
 * dereference filter with !!.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import butterknife.BindView

import base.BaseViewHolder

import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo
import com.renlavel.lottedutyfree.common.views.Chip
import com.renlavel.lottedutyfree.common.views.FilterContainer
import com.renlavel.lottedutyfree.common.views.FilterToolbar
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopFilter
import com.renlavel.lottedutyfree.corner.common.model.CornerItem
import com.renlavel.lottedutyfree.corner.filter.model.FilterChip

import event.ClearFilterEvent
import com.renlavel.lottedutyfree.corner.common.event.LayoutChangeEvent
import event.RemoveFilterEvent
import event.SortChangeEvent

import org.greenrobot.eventbus.EventBus

class FilterViewHolder(itemView: View) : BaseViewHolder<BeforeShop>(itemView), FilterToolbar.FilterToolbarClickLisener, FilterContainer.OnFilterChangeListener {

    @BindView(R.id.divider_dotted_line)
    @JvmField
    var dividerDottedLine: View? = null
    @BindView(R.id.divider_normal_line)
    @JvmField
    var dividerNormalLine: View? = null

    /**
     * Set by bind; it stays null until then, so opening the sort dialog earlier would throw.
     */
    private var filter: BeforeShopFilter? = null

    @BindView(R.id.filterToolbar)
    @JvmField
    var filterToolbar: FilterToolbar? = null

    /**
     * Does nothing when sortOptions is null. Example: with options [A, B, C] and B selected, index
     * 1 is preselected. Tapping C applies and posts C, while tapping B only closes the dialog.
     */
    private fun showSortDialog() {
        if (filter!!.sortOptions != null) {

            val alertDialog = AlertDialog.Builder(itemView.context)

            val sortOptions = filter!!.sortOptions!!.size
            // The labels keep the same order as sortOptions, so the dialog's which index maps
            // straight back to the matching CmCodeInfo.
            val options = arrayOfNulls<String>(sortOptions)

            for (counter in 0 until sortOptions) {
                options[counter] = filter!!.sortOptions!![counter].comCdTrns
            }
            // Preselect the current sort option, falling back to the first entry
            val selectedIndex: Int
            // A missing selection, or an option missing from the list, falls back to
            // index 0.
            if (filter!!.selected != null && filter!!.sortOptions!!.contains(filter!!.selected!!)) {
                selectedIndex = filter!!.sortOptions!!.indexOf(filter!!.selected!!)
            } else {
                selectedIndex = 0
            }
            // With no valid selection, index 0 is preselected, so tapping that first entry posts
            // nothing.
            alertDialog.setSingleChoiceItems(options, selectedIndex) { dialog, which ->
                if (which != selectedIndex) {
                    val selected = filter!!.sortOptions!![which]
                    // Local state and the toolbar label are updated before the event goes out.
                    applySortOption(selected)
                    EventBus.getDefault().post(SortChangeEvent(selected))
                }
                dialog.dismiss()
            }
            val alert = alertDialog.create()
            alert.show()
        }
    }

    /**
     * Keeps filter.selected and the toolbar's sort label in step.
     */
    private fun applySortOption(selected: CmCodeInfo) {
        filter!!.selected = selected
        filterToolbar!!.setSortOption(selected.comCdTrns)
    }

    override fun bind(data: BeforeShop, item: CornerItem?) {
        // item must be a BeforeShopFilter, or this cast throws.
        filter = item as BeforeShopFilter
        // The sort option is applied only when the list is non-empty and a selection exists.
        // Otherwise the toolbar's sort label keeps whatever it showed before.
        if (filter!!.sortOptions != null && !filter!!.sortOptions!!.isEmpty() && filter!!.selected != null) {
            val selected = if (filter!!.selected == null) filter!!.sortOptions!![0] else filter!!.selected!!
            applySortOption(selected)
        }
        filterToolbar!!.setLayoutType(filter!!.layoutType)
        filterToolbar!!.setTotalCount(filter!!.totalCount)
        filterToolbar!!.setListener(this)
    }

    override fun onClearFilter() {
        EventBus.getDefault().post(ClearFilterEvent())
    }

    /**
     * Chip changes from the filter container are ignored here; removal is handled in
     * onRemoveFilter.
     */
    override fun onFilterChange(chips: ArrayList<Chip>) {}

    override fun onClickGrid() {
        EventBus.getDefault().post(LayoutChangeEvent(0))
    }

    override fun onClickLine() {
        EventBus.getDefault().post(LayoutChangeEvent(1))
    }

    override fun onClickBigImage() {
        EventBus.getDefault().post(LayoutChangeEvent(2))
    }

    override fun onRemoveFilter(chip: Chip) {
        // Chips that are not FilterChip post nothing.
        if (chip is FilterChip) {
            EventBus.getDefault().post(RemoveFilterEvent(chip.filter))
        }
    }

    override fun onClickOption() {
        showSortDialog()
    }

    companion object {
        private val TAG = FilterViewHolder::class.java.simpleName

        fun create(parent: ViewGroup): BaseViewHolder<BeforeShop> {
            // The return type is the base holder type, so callers only see
            // BaseViewHolder<BeforeShop>.
            return FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_sorting, parent, false))
        }
    }
}
