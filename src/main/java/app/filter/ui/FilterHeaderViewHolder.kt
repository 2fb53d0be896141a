/*
 * Binds a search-result header row holding two horizontal lists: filter tab buttons and the
 * removable chips of filters already chosen. On each bind it first reconciles the view model's
 * selected depths with the filters the view model builds, then recreates both adapters, restores
 * each list's saved scroll state and registers listeners that write that state back. Scroll
 * positions live in the view model, not the holder, so a re-created holder resumes where the user
 * left off. While attached, it also restores those positions when the layer subject emits the
 * current tab.
 */
package app.filter.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.binding.FilterButtonRvBinding
import app.common.base.SectionViewHolder
import app.search.filter.SearchFilterTabs
import app.search.filter2.CategoryFilterSheet
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList

class FilterHeaderViewHolder constructor(
    private val binding: FilterButtonRvBinding,
    searchResultNewVm: SearchResultViewModel
) : SectionViewHolder(binding) {

    private val searchResultVm = searchResultNewVm
    /**
     * Recreated on every bindFilters call; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterAdapter: FilterTabAdapter
    lateinit var filterDeleteAdapter: FilterDeleteAdapter
    /**
     * Kept so the next bind can remove the previous listener instead of stacking another one onto
     * the same list.
     */
    private var mainScrollListener: RecyclerView.OnScrollListener? = null
    private var selectedScrollListener: RecyclerView.OnScrollListener? = null
    private var searchTabDisposable: Disposable? = null

    init {
        // Subscribed while the row is attached to a window, not on every bindFilters call.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                observeSearchTab()
            }

            override fun onViewDetachedFromWindow(v: View) {
                searchTabDisposable?.dispose()
                searchTabDisposable = null
            }
        })
    }

    /**
     * Reconciliation runs first so the chips adapter and the visibility check below both see the
     * updated selection.
     */
    fun bindFilters(isActive: Boolean = true) {
        // 1. STATE SYNC: Reconcile selected depths with the currently built filters
        buildFilters()
        // 2. MAIN RV SETUP: Bind the filter tab buttons
        val filters = SearchFilterTabs.buildTabsWithSoldOut(binding.root.context, searchResultVm).toMutableList()
        
        val mainRv = binding.filterButtonRv
        filterAdapter = FilterTabAdapter(filters, searchResultVm, mainRv)
        addItemDecor(binding.filterButtonRv, filters)

        mainRv.adapter = filterAdapter

        val listState = searchResultVm.listState
        if (listState != null) {
            mainRv.layoutManager?.onRestoreInstanceState(listState)
        }

        // Without this removal, every rebind would add one more listener, each writing the same
        // state to the view model.
        mainScrollListener?.let { mainRv.removeOnScrollListener(it) }
        mainScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                searchResultVm.listState = mainRv.layoutManager?.onSaveInstanceState()
            }
        }.also { mainRv.addOnScrollListener(it) }

        // 3. SELECTED RV SETUP: Bind the removable selected filters
        val selectedRv = binding.filterDeleteRv
        filterDeleteAdapter = FilterDeleteAdapter(searchResultVm)
        addItemDecor(selectedRv, null)

        selectedRv.adapter = filterDeleteAdapter

        val filterState = searchResultVm.filterState
        if (filterState != null) {
            selectedRv.layoutManager?.onRestoreInstanceState(filterState)
        }

        selectedScrollListener?.let { selectedRv.removeOnScrollListener(it) }
        selectedScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                searchResultVm.filterState = selectedRv.layoutManager?.onSaveInstanceState()
            }
        }.also { selectedRv.addOnScrollListener(it) }

        // The chip container follows the reconciled selection: it is hidden as soon as no depth
        // remains selected.
        if (searchResultVm.selectedDepths.size > 0) {
            binding.selectedFilterContainer.visibility = View.VISIBLE
        } else {
            binding.selectedFilterContainer.visibility = View.GONE
        }
        binding.clResetBtnContainer.setSingleClickListener {
            // Open categories in the sheet are cleared before the options reset so the sheet does
            // not reopen stale sections.
            CategoryFilterSheet.clearOpenCategories()
            searchResultVm.resetAllOptions()
        }

        // 4. VISIBILITY: Show the section only when active, with tabs, and with results or selected filters
        when {
            !isActive -> setItemVisible(isActive)
            filters.size == 0 -> setItemVisible(false)
            else -> {
                // Example: totalCount "0" with no built filters hides the row; totalCount "0" with
                // one selected brand still shows it so the user can remove it.
                val hasResults = StringUtils.parseIntSafe(searchResultVm.totalCount) != 0 ||
                        searchResultVm.buildSelectedFilters().isNotEmpty()
                setItemVisible(hasResults)
            }
        }
    }

    /**
     * Compares sizes only: equal sizes swap changed entries in place, while different sizes remove
     * or add entries. The flag is set in every branch. Example: selected [A,B,C] and built [A,D]:
     * the "-" step leaves [A], then 1 < 2 triggers the "+" step, which appends D, giving [A,D].
     */
    private fun buildFilters() {
        val selectedDepths = searchResultVm.selectedDepths
        val newFilters = removeDuplicatedFilters(searchResultVm.buildSelectedFilters())
        if (selectedDepths.size == newFilters.size) {
            syncAdapters(selectedDepths, newFilters, listOf(FilterType.CATEGORY, FilterType.PRICE, FilterType.DISCOUNT))
            searchResultVm.setHasFilterChange(true)
            return
        }
        if (searchResultVm.selectedDepths.size > newFilters.size) {
            searchResultVm.setHasFilterChange(true)
            applySelectedFiltersWithSymbol("-", newFilters)
        }
        // Not an else-if, so after "-" shrinks the selection below the built size, the "+" step
        // can still run in the same call.
        if (searchResultVm.selectedDepths.size < newFilters.size) {
            searchResultVm.setHasFilterChange(true)
            applySelectedFiltersWithSymbol("+", newFilters)
        }
    }

    /**
     * Modifies header in place. The category pass only replaces slots, so the list length never
     * changes.
     */
    private fun syncAdapters(header: CopyOnWriteArrayList<PoaDepth>, recycler: ArrayList<PoaDepth>, types: List<FilterType>) {
        for (type in types) {
            if (type == FilterType.CATEGORY) {
                // Replace the last selected category missing from the built filters with a built one not yet selected
                var index = 0
                for ((i, depth) in header.withIndex()) {
                    val exists = recycler.any { it.name == depth.name }
                    if (!exists) index = i
                }
                // If several built categories are missing from the header, each one overwrites the
                // same slot and the last one wins.
                for (depth in recycler) {
                    if (!header.any { it.name == depth.name }) {
                        header[index] = depth
                    }
                }
            } else {
                // Only the first entry of each type is compared, so price and discount are treated
                // as single-valued. Nothing changes unless both lists contain that type.
                val itemInRecycler = recycler.find { it.listType == type }
                val itemInHeader = header.find { it.listType == type }
                if (itemInRecycler != null && itemInHeader != null) {
                    val position = header.indexOf(itemInHeader)
                    header[position] = itemInRecycler
                }
            }
        }
    }

    /**
     * Drops built brand entries whose name matches a selected one but whose display name differs.
     * Changes the given list in place and returns it.
     */
    private fun removeDuplicatedFilters(newFilters: ArrayList<PoaDepth>): ArrayList<PoaDepth> {
        val selectFilters = searchResultVm.selectedDepths
        // Iterating backwards keeps the indices not yet visited valid after removeAt.
        for (i in newFilters.size - 1 downTo 0) {
            val currentFilter = newFilters[i]
            if (currentFilter.listType == FilterType.BRAND) {
                for (selectFilter in selectFilters) {
                    if (selectFilter.name == currentFilter.name && selectFilter.dispName != currentFilter.dispName) {
                        newFilters.removeAt(i)
                        break
                    }
                }
            }
        }
        // The single selectedDepth is checked once and then cleared to null, so later binds skip
        // this step.
        val depth = searchResultVm.selectedDepth
        if (depth != null) {
            for (i in newFilters.size - 1 downTo 0) {
                if (newFilters[i].listType == FilterType.BRAND && depth.name == newFilters[i].name && depth.dispName != newFilters[i].dispName) {
                    newFilters.removeAt(i)
                }
            }
            searchResultVm.selectedDepth = null
        }
        return newFilters
    }

    // "-" drops selected depths that are also in the input, then removes the rest from the selection;
    // "+" adds the input depths that are not selected yet
    private fun applySelectedFiltersWithSymbol(symbol: String, input: ArrayList<PoaDepth>) {
        // A snapshot, so removing from the view model's list below does not disturb this loop.
        // Matching uses both name and display name.
        val depths = ArrayList(searchResultVm.selectedDepths)
        if (symbol == "-") {
            for (i in depths.size - 1 downTo 0) {
                val matchedObject = input.find { it.name == depths[i].name && it.dispName == depths[i].dispName }
                if (matchedObject != null) {
                    depths.removeAt(i)
                }
            }
            for (poaDepth in depths) {
                searchResultVm.selectedDepths.removeIf { it.name == poaDepth.name && it.dispName == poaDepth.dispName }
            }
        }
        if (symbol == "+") {
            for (i in input.size - 1 downTo 0) {
                val matchedObject = depths.find { it.name == input[i].name && it.dispName == input[i].dispName }
                if (matchedObject != null) {
                    // This removes items from the caller's list, so the entries added next are
                    // exactly the new ones.
                    input.removeAt(i)
                }
            }
            searchResultVm.selectedDepths.addAll(input)
        }
    }

    private fun setItemVisible(isVisible: Boolean) {
        itemView.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Setting the size to zero, not only marking the row GONE, keeps a hidden row from taking
        // space in the parent list.
        itemView.layoutParams = RecyclerView.LayoutParams(
            if (isVisible) RecyclerView.LayoutParams.MATCH_PARENT else 0,
            if (isVisible) RecyclerView.LayoutParams.WRAP_CONTENT else 0
        )
    }

    private fun addItemDecor(binding: RecyclerView, list: List<*>?) {
        val itemDecorCount = binding.itemDecorationCount
        for (i in 0 until itemDecorCount) {
            binding.removeItemDecorationAt(i)
        }
        // Offsets in dp: the first item gets 15 left and 5 right, the last gets 15 right, and the
        // others get 5 right.
        binding.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // With null, the last position comes from the adapter's item count. Otherwise it
                // comes from the given list's size, which must match the adapter.
                when (list) {
                    null -> {
                        if (parent.getChildAdapterPosition(view) == 0) {
                            // In this branch the first-item check comes first, so a single chip
                            // gets 15 left and 5 right.
                            outRect.set(15.dpToPxTruncated(), 0, 5.dpToPxTruncated(), 0)
                        } else if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                            outRect.set(0, 0, 15.dpToPxTruncated(), 0)
                        } else {
                            outRect.set(0, 0, 5.dpToPxTruncated(), 0)
                        }
                    }
                    else -> {
                        val itemPosition = parent.getChildAdapterPosition(view)
                        when {
                            // In this branch the last-item check comes first, so a single tab gets
                            // only 15 right.
                            itemPosition == list.size - 1 -> outRect.set(0, 0, 15.dpToPxTruncated(), 0)
                            itemPosition == 0 -> outRect.set(15.dpToPxTruncated(), 0, 5.dpToPxTruncated(), 0)
                            else -> outRect.set(0, 0, 5.dpToPxTruncated(), 0)
                        }
                    }
                }
            }
        })
    }

    private fun observeSearchTab() {
        // Emissions are handled on the main thread because they touch layout managers. Only an
        // emission equal to the view model's current tab restores the two saved scroll states.
        searchTabDisposable = searchResultVm.layerSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (searchResultVm.currentTab == it) {
                    val listState = searchResultVm.listState
                    if (listState != null) {
                        binding.filterButtonRv.layoutManager?.onRestoreInstanceState(listState)
                    }
                    val filterState = searchResultVm.filterState
                    if (filterState != null) {
                        binding.filterDeleteRv.layoutManager?.onRestoreInstanceState(filterState)
                    }
                }
            }, { error ->
                Logger.e(error?.toString())
            })
        // This holder owns the subscription and disposes it when the row is detached from the
        // window.
    }
}
