/*
 * Shows the category filter list through CategoryFilterAdapter2 inside a nested RecyclerView. It
 * spaces the list with top padding instead of an item decoration.
 */
package app.search.filter3

import app.binding.GuidelineListBinding
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import filteroption.CategoryFilterAdapter2

class FilterPaddedListHolder(private val binding: GuidelineListBinding,
                       private val searchViewModel: SearchResultViewModel,
                       private val filterViewModel: FilterViewModel
                       ) : SectionViewHolder(binding) {

    /**
     * Built once per holder, so every rebind reuses the same adapter instance.
     */
    private val adapter = CategoryFilterAdapter2(itemView.context, searchViewModel, filterViewModel)

    fun bind(data: SearchFilterTabs.TabInfo) {
        binding.recyclerView.adapter = adapter
        // Setting the padding replaces the old value, so repeating it on rebind does not add up,
        // unlike adding a decoration.
        binding.recyclerView.setPadding(0, dpToPxTruncated(15), 0, 0)
    }
}
