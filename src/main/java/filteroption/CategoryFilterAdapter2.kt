/*
 * Lists search categories as selectable Depth rows built from the search view model's category
 * data. The current selection is turned into a CategorySearchFilters and pushed to the filter view
 * model's subject. Tapping a named row flips it and emits the selected names, while tapping a row
 * with no name clears all rows and emits an empty filter. Reset events clear every row, and
 * category tab events on the event tab mark rows named in the query's tcatCD. Rows live in an
 * array that setCategories replaces as a whole.
 */
package filteroption

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.util.Logger
import app.binding.ImageFrameBinding
import com.renlavel.lottedutyfree.search.before.data.SearchResultTab
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import io.reactivex.android.schedulers.AndroidSchedulers
import app.search.filter.CategorySearchFilters
import app.search.filter.SearchFilterTabs
import app.search.filter3.DepthViewHolder
import app.search.filter3.FilterViewModel

class CategoryFilterAdapter2(
    private val context: Context,
    private val searchResultNewVm: SearchResultViewModel,
    private val filterVm: FilterViewModel
) : ViewBindingBase() {

    /**
     * Assigned in init through setCategories before the constructor returns, so counts and binds
     * always find it set.
     */
    private lateinit var categoryList: Array<Depth>

    init {
        // Subscriptions are made before the list is built; their handlers run on the main thread
        // and their disposables go to the filter view model's container.
        observeEvents()
        val categoryList = buildCategoryList()
        setCategories(categoryList)
    }

    /** 카테고리 data setting / overwrite */
    fun setCategories(data: List<Depth>) {
        // toTypedArray makes a new array, so later edits to the caller's list do not reach the
        // adapter; all rows are then rebound.
        setCategoryList(data.toTypedArray())
        notifyDataSetChanged()
    }

    /** Depth 선택/해제 toggle */
    private fun toggleSelection(pos: Int) {
        // Only the tapped row is refreshed; the filter is not emitted here, so callers emit
        // separately.
        categoryList[pos].isSelected = !categoryList[pos].isSelected
        notifyItemChanged(pos)
    }

    /** 카테고리 리스트 생성 */
    private fun buildCategoryList(): ArrayList<Depth> {
        val tcatCD = searchResultNewVm.getCategoryListUpgrade()
        val sections = SearchFilterTabs.buildFilterItems(context, tcatCD)
        val newList = ArrayList<Depth>()
        for(d in sections){
            // Each section item is cast to Depth; a non-Depth item would throw ClassCastException
            // here.
            newList.add(d.getItem() as Depth)
        }
        return newList
    }

    /** 현재 선택된 카테고리 태그 수집 */
    private fun collectSelectedTags(): CategorySearchFilters {
        val cat = CategorySearchFilters()
        // Only rows that are selected and have a non-empty name go through toggleCategory; unnamed
        // rows never add a tag.
        categoryList.forEach { depth ->
            if (depth.isSelected && !depth.name.isNullOrEmpty()) cat.toggleCategory(depth.name)
        }
        return cat
    }

    /** 모든 Depth 선택 해제 */
    private fun clearSelections() {
        categoryList.forEachIndexed { index, depth ->
            if (depth.isSelected) depth.isSelected = false
            // Notifies every index, changed or not, so the whole list redraws.
            notifyItemChanged(index)
        }
    }

    /** reset 이벤트 대응 */
    private fun resetSelections() {
        // RecyclerView 갱신
        clearSelections()
    }

    /** 현재 선택된 Depth 기반 FilterRequest Subject 전달 */
    private fun emitSelection() {
        val cat = collectSelectedTags()
        // Builds a fresh CategorySearchFilters from the current flags on each call and pushes it
        // to the subject.
        filterVm.filterSubject().onNext(cat)
    }

    /** 탭 이벤트에서 선택 유지 */
    private fun syncSelectionFromTab() {
        val cat = collectSelectedTags()
        // Rows are marked from the query only when the tcatCD built from the current selection
        // differs from the query's tcatCD; otherwise nothing changes.
        if(!(cat.tcatCD==searchResultNewVm.searchQuery.tcatCD
                    || cat.tcatCD==searchResultNewVm.searchQuery.tcatCD
                    || cat.tcatCD==searchResultNewVm.searchQuery.tcatCD))
        {
            // Splits on '^' and drops empty parts, so "A^B^" gives [A, B]. Matching rows are set
            // selected and refreshed, others keep their state.
            val cats = searchResultNewVm.searchQuery.tcatCD.split("^").filter { it.isNotEmpty() }
            categoryList.forEachIndexed { index, depth ->
                if(cats.contains(depth.name)) {
                    depth.isSelected = true
                    notifyItemChanged(index)
                }
            }
        }
    }

    /** 이벤트 Observer */
    private fun observeEvents() {
        // 🔸 reset
        filterVm.resetEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resetSelections() },
                { Logger.e(it?.toString()) }
            ).also { filterVm.disposables().add(it) }

        // 🔸 tab 변경
        filterVm.tabEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { evt ->
                    if (evt.getType() == SearchFilterTabs.TabType.CATEGORY
                        && searchResultNewVm.currentTab==SearchResultTab.EVENT_TAB
                    ) {
                        // Runs only for CATEGORY tab events while the current tab is EVENT_TAB;
                        // other events leave selections alone.
                        syncSelectionFromTab()
                    }
                },
                { Logger.e(it?.toString()) }
            ).also { filterVm.disposables().add(it) }
    }

    override fun getItemCount(): Int = categoryList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // All rows use one holder type, DepthViewHolder on an ImageFrameBinding.
        return DepthViewHolder(parent.inflateBinding(ImageFrameBinding::inflate))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as SectionViewHolder, position)
    }

    fun bindHolder(holder: SectionViewHolder, position: Int) {
        val depth = categoryList[position]
        if(holder is DepthViewHolder){
            // The callback captures the position at bind time, so toggleSelection targets the
            // index this row had when it was bound.
            holder.bindDepth(depth, itemCallback = {
                if (!depth.name.isNullOrEmpty()) {
                    toggleSelection(position)
                    emitSelection()
                } else {
                    // A row without a name acts as a clear action: every row is deselected and an
                    // empty CategorySearchFilters is emitted.
                    clearSelections()
                    filterVm.filterSubject().onNext(CategorySearchFilters())
                }
            })
        }
    }

    fun getCategoryList(): Array<Depth> {
        return categoryList
    }

    /**
     * Replaces the array without notifying; setCategories is the path that also redraws the rows.
     */
    fun setCategoryList(depths: Array<Depth>) {
        categoryList = depths
    }

    fun getFilterVm(): FilterViewModel {
        return filterVm
    }

    fun getSearchResultVm(): SearchResultViewModel {
        return searchResultNewVm
    }
}
