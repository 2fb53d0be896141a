/*
 * Shows the filter sheet's pages from a list of filter tabs, one holder class per tab type.
 * setItems replaces the whole list and redraws. Each tab's TabType ordinal is its view type, and
 * onCreateViewHolder maps the ordinal back to the enum to pick the holder and layout.
 * onBindViewHolder then hands the tab to that holder's own bind method.
 */
package filteroption

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterPanelBinding
import app.binding.GuidelineListBinding
import app.binding.PriceFilterBinding
import app.search.filter.SearchFilterTabs
import app.search.filter3.BrandSearchHolder
import app.search.filter3.FilterListHolder
import app.search.filter3.FilterPaddedListHolder
import app.search.filter3.FilterTabViewHolder
import app.search.filter3.FilterViewModel
import app.search.filter3.PriceFilterViewHolder
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

/**
 * The pages of the search result filter sheet, one per filter tab: the category list (the event
 * tab's padded list on the event result tab), the brand page, the price page, and the option
 * lists (benefit, discount, colour, option, product attribute) for the other tabs.
 */
class FilterItemAdapter(
    private val searchResultVm: SearchResultViewModel,
    private val filterVm: FilterViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the tabs, so later changes to the caller's list show only after
     * the next setItems.
     */
    private val items = ArrayList<SearchFilterTabs.TabInfo>()

    fun setItems(list: List<SearchFilterTabs.TabInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType().ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (SearchFilterTabs.TabType.values()[viewType]) {
            SearchFilterTabs.TabType.CATEGORY ->
                if (searchResultVm.currentTab == SearchResultTab.EVENT_TAB) {
                    FilterPaddedListHolder(GuidelineListBinding.inflate(inflater, parent, false), searchResultVm, filterVm)
                } else {
                    FilterListHolder(GuidelineListBinding.inflate(inflater, parent, false), searchResultVm, filterVm)
                }

            SearchFilterTabs.TabType.BRAND ->
                BrandSearchHolder(FilterPanelBinding.inflate(inflater, parent, false), searchResultVm, filterVm)

            SearchFilterTabs.TabType.PRICE ->
                PriceFilterViewHolder(PriceFilterBinding.inflate(inflater, parent, false), searchResultVm, filterVm)

            else ->
                FilterTabViewHolder(GuidelineListBinding.inflate(inflater, parent, false), searchResultVm, filterVm)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tab = items[position]
        // Dispatches on the holder's class. A holder that matches no branch is left unbound.
        when (holder) {
            is FilterListHolder -> holder.bind(tab)
            is FilterPaddedListHolder -> holder.bind(tab)
            is BrandSearchHolder -> holder.bindView(tab)
            is PriceFilterViewHolder -> holder.bindTabInfo(tab)
            is FilterTabViewHolder -> holder.showTab(tab)
        }
    }
}
