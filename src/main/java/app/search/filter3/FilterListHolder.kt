/*
 * Wraps a nested RecyclerView that lists category filters. The adapter is built once with both
 * view models, and each bind attaches it and spaces its items with a single decoration.
 */
package app.search.filter3

import app.binding.GuidelineListBinding
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import decoration.SpaceItemDecoration2

class FilterListHolder(private val binding: GuidelineListBinding,
                       private val searchViewModel: SearchResultViewModel,
                       private val filterViewModel: FilterViewModel
                       ) : SectionViewHolder(binding) {

    /**
     * Created once per holder and reattached on every bind, so the list state held by this adapter
     * survives rebinding.
     */
    private val adapter = CategoryFilterAdapter(itemView.context, searchViewModel, filterViewModel)

    fun bind(data: SearchFilterTabs.TabInfo) {
        binding.recyclerView.adapter = adapter
        // Without this check, each rebind would add another decoration and the spacing would grow
        // by 15dp every time.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(SpaceItemDecoration2(0, dpToPxTruncated(15), 0))
        }
    }
}
