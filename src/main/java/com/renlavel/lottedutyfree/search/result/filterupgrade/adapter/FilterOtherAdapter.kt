package com.renlavel.lottedutyfree.search.result.filterupgrade.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarCardBinding2
import app.binding.FilterOptionItemBinding
import app.binding.TextOnlyBinding2
import app.search.filter.SearchFilterTabs
import app.search.filter3.ColorFilterHolder
import app.search.filter3.FilterViewModel
import app.search.filter3.PoaDepthHolder
import app.search.filter3.PoaDepthTextHolder
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The option list of one filter page (benefit, discount, colour, option or product attribute tab):
 * section titles, colour chips and text options. A tap toggles the option and applies it to the
 * search: benefit options set their query flag, a discount rate is a single choice, and the other
 * options are filter codes of the result's filter model that the view model copies into the query.
 */
class FilterOtherAdapter(
    private val context: Context,
    private val searchResultVm: SearchResultViewModel,
    private val filterVm: FilterViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val titleViewType = 0
    private val optionViewType = 1
    private val colorViewType = 2

    private var tabType = SearchFilterTabs.TabType.BENEFIT
    private val items = ArrayList<PoaDepth>()

    init {
        // "Reset all" on the sheet clears the shown selection.
        filterVm.resetEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                items.forEach { it.isSelected = false }
                notifyDataSetChanged()
            }, { Logger.e(it?.toString()) })
            .also { filterVm.disposables().add(it) }
    }

    fun updateFilter(type: SearchFilterTabs.TabType, list: MutableList<PoaDepth>) {
        tabType = type
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): PoaDepth = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when {
        items[position].listType == FilterType.TITLE -> titleViewType
        tabType == SearchFilterTabs.TabType.COLOR -> colorViewType
        else -> optionViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            titleViewType -> PoaDepthTextHolder(TextOnlyBinding2.inflate(inflater, parent, false))
            colorViewType -> ColorFilterHolder(AvatarCardBinding2.inflate(inflater, parent, false))
            else -> PoaDepthHolder(FilterOptionItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is PoaDepthTextHolder -> holder.bind(item)
            is ColorFilterHolder -> holder.bind(searchResultVm, item) { onItemClick(it) }
            is PoaDepthHolder -> holder.bind(item) { onItemClick(it) }
        }
    }

    private fun onItemClick(position: Int) {
        val item = items.getOrNull(position) ?: return
        when (tabType) {
            SearchFilterTabs.TabType.BENEFIT -> {
                item.isSelected = !item.isSelected
                searchResultVm.updateFilterFlag(item.listType, item.isSelected)
            }

            SearchFilterTabs.TabType.DISCOUNT -> {
                // One rate at a time: picking a rate clears the others.
                val selected = !item.isSelected
                items.forEach { it.isSelected = false }
                item.isSelected = selected
                searchResultVm.selectDiscountRate(item)
            }

            else -> {
                item.isSelected = !item.isSelected
                searchResultVm.syncFilterCodes()
            }
        }
        notifyDataSetChanged()
    }
}
