package app.search.filter3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameItemLayoutBinding
import app.binding.FrameTextDividerBinding
import app.category.CategoryItem
import app.category.CategoryType
import app.search.filter.CategorySearchFilters
import app.search.filter.SearchFilterTabs
import app.search.filter2.CategoryFilterSheet
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The category page of the search result filter sheet: the result's category tree (three depths,
 * each child list headed by an "all" row of its parent). A category with children opens and
 * closes in place, and its open state is kept in CategoryFilterSheet's open-category map so a
 * later sheet shows it open again. Tapping any other row toggles it, and the categories picked in
 * the whole tree go to the sheet as one CategorySearchFilters.
 */
class CategoryFilterAdapter(
    context: Context,
    private val searchResultVm: SearchResultViewModel,
    private val filterVm: FilterViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rowViewType = 0
    private val depth3ViewType = 1

    /** The depth-1 categories; children hang in their depth lists. */
    private val tree: List<CategoryItem> =
        SearchFilterTabs.buildFilterItems(context, searchResultVm.getCategoryListUpgrade())
            .map { it.getItem() as CategoryItem }

    /** The rows shown: the depth-1 categories with the children of the open ones. */
    private val rows = ArrayList<CategoryItem>()

    init {
        markQuerySelection(tree)
        rows.addAll(tree)
        var i = 0
        while (i < rows.size) {
            val item = rows[i]
            if (item.haveChild && CategoryFilterSheet.hasMatchingOpenCategory(item)) {
                item.isOpen = true
                rows.addAll(i + 1, item.depth)
            }
            i++
        }

        filterVm.resetEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                forEachItem(tree) { it.isSelected = false }
                notifyDataSetChanged()
            }, { Logger.e(it?.toString()) })
            .also { filterVm.disposables().add(it) }
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int =
        if (rows[position].type == CategoryType.CATEGORY_DEPTH3) depth3ViewType else rowViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == depth3ViewType) {
            CategoryItemHolder(FrameTextDividerBinding.inflate(inflater, parent, false))
        } else {
            SubItemHolder(FrameItemLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = rows[position]
        when (holder) {
            is CategoryItemHolder -> holder.bind(item, rows, position) { onItemClick(it) }
            is SubItemHolder -> holder.bind(item) { onItemClick(it) }
        }
    }

    private fun onItemClick(position: Int) {
        val item = rows.getOrNull(position) ?: return
        if (item.haveChild) {
            item.isOpen = !item.isOpen
            CategoryFilterSheet.addOpenCategory(item)
            if (item.isOpen) {
                rows.addAll(position + 1, item.depth)
            } else {
                // Drops the rows below it that sit deeper in the tree (its open descendants too).
                val level = item.type.getTypeIndex()
                while (position + 1 < rows.size && rows[position + 1].type.getTypeIndex() > level) {
                    rows.removeAt(position + 1)
                }
            }
        } else {
            item.isSelected = !item.isSelected
            filterVm.filterSubject.onNext(buildFilters())
        }
        notifyDataSetChanged()
    }

    /** Every picked category of the tree; an "all" row stands for its parent category. */
    private fun buildFilters(): CategorySearchFilters {
        val filters = CategorySearchFilters()
        forEachItem(tree) { item ->
            if (item.isSelected) {
                val name = if (item.name.isEmpty()) item.parentName else item.name
                if (name.isNotEmpty()) filters.toggleCategory(name)
            }
        }
        return filters
    }

    /** Marks the categories the current query holds (tcatCD, mcatCD, scatCD by depth). */
    private fun markQuerySelection(items: List<CategoryItem>) {
        val query = searchResultVm.searchQuery
        val codes = mapOf(
            CategoryType.CATEGORY_DEPTH1 to (query.tcatCD ?: "").split("^"),
            CategoryType.CATEGORY_DEPTH2 to (query.mcatCD ?: "").split("^"),
            CategoryType.CATEGORY_DEPTH3 to (query.scatCD ?: "").split("^")
        )
        forEachItem(items) { item ->
            val last = item.name.split("^").last()
            if (last.isNotEmpty() && codes[item.type]?.contains(last) == true) item.isSelected = true
        }
    }

    private fun forEachItem(items: List<CategoryItem>, action: (CategoryItem) -> Unit) {
        for (item in items) {
            action(item)
            forEachItem(item.depth, action)
        }
    }
}
