/*
 * Shows a fixed list of filter tabs as buttons, one FilterTabViewHolder per TabInfo, bound with
 * the view model and the RecyclerView given at construction.
 */
package app.filter.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.databinding.ViewholderFilterButtonItemBinding
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

class FilterTabAdapter(
    private val tabList: List<SearchFilterTabs.TabInfo>,
    private val searchResultNewVm: SearchResultViewModel,
    private val rv: RecyclerView
) : ViewBindingBase() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding =
            inflateBinding(parent, ViewholderFilterButtonItemBinding::inflate) as ViewholderFilterButtonItemBinding
        return FilterTabViewHolder(binding, searchResultNewVm)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SectionViewHolder, position)
    }

    override fun bindItem(holder: SectionViewHolder, position: Int) {
        // Position maps straight into tabList, and getItemCount returns that same list's size, so
        // every bound position is in range.
        val tabInfo = tabList[position]
        when (holder) {
            is FilterTabViewHolder -> {
                holder.bind(rv, tabInfo, searchResultNewVm)
            }
        }
    }

    override fun getItemCount(): Int {
        return tabList.size
    }
}
