/*
 * Shows a vertical list of filter sections, one per TabFilterData, and picks a view holder for
 * each section from its FilterDataType ordinal. Nested holders report clicks through one shared
 * FilterCallback object. That callback records the choice in the view model's filter handler and
 * then tells the view model whether the item became selected or unselected. Category and
 * option-grid sections each host their own nested adapter. The grid section builds its item data
 * from filterData at bind time and lays the items out on a six-span grid with spacing chosen by
 * section type. setFilterList swaps the whole list and rebinds every row, so getItemViewType and
 * bindItem always read the current list.
 */
package filter.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import benefit.brand.BenefitBrandViewHolder
import benefit.brand.BrandFilterHolder
import filter.category.CategoryFilterAdapter
import com.renlavel.lottedutyfree.common.filter.CommonFilterItem
import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.filter.FilterListDataType
import com.renlavel.lottedutyfree.common.filter.MultiLangSupport
import com.renlavel.lottedutyfree.common.filter.TabFilterData
import com.renlavel.lottedutyfree.databinding.FilterItemContainerBinding
import app.binding.ListGuidelineBinding
import app.binding.ItemInfoBinding
import app.binding.FilterPanelBinding
import app.binding.PriceFilterBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import io.reactivex.disposables.CompositeDisposable
import app.filter.category.FilterCategoryPanel
import app.filter.option.CommonFilterOptionAdapter
import app.search.price.PriceFilterViewHolder
import app.bundle.dpToPxTruncated

/**
 * viewModel is shared by the callback and by the holders that need it. filterCompositeDisposable
 * is handed to the brand, brand-category and option-grid holders, so their subscriptions all go
 * into the caller's disposable.
 */
class TabFilterAdapter(
    private val viewModel: FilterViewModel,
    private val filterCompositeDisposable: CompositeDisposable,
) : ViewBindingBase() {

    /**
     * Starts empty, so getItemCount is zero until setFilterList runs. The list is only ever
     * replaced as a whole and is never edited here.
     */
    private var filterList: List<TabFilterData> = ArrayList()

    /**
     * A single instance is passed to every holder. It only forwards events to the view model and
     * never changes filterList or calls any notify method.
     */
    private val callback = object : FilterCallback {
        override fun onSearchToggled(checked: Boolean) {
            // Emits the toggle state unchanged into the view model's search toggle subject.
            viewModel
                .searchToggleSubject()
                .onNext(checked)
        }

        // Dispatches on item.type, and each branch reads its own nullable payload. If that payload
        // is null the let block is skipped, and neither the handler nor the view model hears about
        // the click.
        override fun onItemClicked(item: FilterEventItem) {
            when (item.type) {
                FilterEventItem.categoryKey -> {
                    item.categoryItem?.let { category ->
                        if (category.dispShopNo == "total") {
                            resetFilters()
                            viewModel.resetFilters()
                        } else {
                            // The handler is updated before the view model callback, so
                            // onSelectedItemClick and onUnselectedItemClick run against handler
                            // state that already includes this change.
                            setItemSelected(item, category.isSelected)
                            // The same flag chooses both the handler call and the view model call,
                            // which keeps the two in step.
                            if (category.isSelected) {
                                viewModel.onSelectedItemClick(item)
                            } else {
                                viewModel.onUnselectedItemClick(item)
                            }
                        }
                    }
                }
                // This branch follows the category pattern, but the benefit payload exposes its
                // state as selected rather than isSelected.
                FilterEventItem.benefitCategoryKey -> {
                    item.benefitCategory?.let { category ->
                        setItemSelected(item, category.selected)
                        if (category.selected) {
                            viewModel.onSelectedItemClick(item)
                        } else {
                            viewModel.onUnselectedItemClick(item)
                        }
                    }
                }
                FilterEventItem.brandKey -> {
                    item.brandItem?.let { brand ->
                        setItemSelected(item, brand.isSelected)
                        if (brand.isSelected) {
                            viewModel.onSelectedItemClick(item)
                        } else {
                            viewModel.onUnselectedItemClick(item)
                        }
                    }
                }
                // This branch follows the same select and notify pattern as brands, with one extra
                // step that only some view models receive.
                FilterEventItem.brandCategoryKey -> {
                    item.brandCateItem?.let { category ->
                        setItemSelected(item, category.selected)
                        if (category.selected) {
                            viewModel.onSelectedItemClick(item)
                        } else {
                            viewModel.onUnselectedItemClick(item)
                        }
                        // viewModel is a val, so the smart cast holds. onBrandCategoryChanged runs
                        // only for PanViewModel instances, and only after the selection has been
                        // recorded and reported.
                        if (viewModel is PanViewModel) {
                            viewModel.onBrandCategoryChanged()
                        }
                    }
                }
                // There is no payload check and no deselect path. Picking a price range code
                // always counts as a selection, both in the handler and in the view model.
                FilterEventItem.priceRangeCodeKey -> {
                    setItemSelected(item, true)
                    viewModel.onSelectedItemClick(item)
                }
                else -> {
                    // Every other event type, such as option grid entries, is treated as generic
                    // option data and selected or deselected from its isSelected flag.
                    item.filterOptionData?.let { data ->
                        setItemSelected(item, data.isSelected)
                        if (data.isSelected) {
                            viewModel.onSelectedItemClick(item)
                        } else {
                            viewModel.onUnselectedItemClick(item)
                        }
                    }
                }
            }
        }
    }


    // Adapter positions bound so far, grouped by view type
    private val viewTypePositions: HashMap<Int, MutableList<Int>> = HashMap()

    /**
     * Looks up the view type for the position, creates that type's list the first time the type is
     * seen, and appends the position. Rebinding a position appends it again; binding position 3
     * twice, for example, leaves two 3s in its list.
     */
    private fun recordItemPosition(position: Int) {
        val viewType = getItemViewType(position)
        if (!viewTypePositions.containsKey(viewType)) {
            viewTypePositions[viewType] = mutableListOf()
        }
        viewTypePositions[viewType]?.add(position)
    }


    /**
     * Delegates only to the view model. The adapter's own filterList is left as it is until
     * setFilterList is called again.
     */
    private fun resetFilters() {
        viewModel.resetFilters()
    }

    /**
     * A null item is ignored. filterHandler() is fetched from the view model on every call rather
     * than kept here.
     */
    private fun setItemSelected(item: FilterEventItem?, selected: Boolean) {
        if (item == null) return
        if (selected) {
            viewModel.filterHandler().select(item)
        } else {
            viewModel.filterHandler().deselect(item)
        }
    }

    /**
     * Records the position first, then binds according to the holder's class. The six classes
     * matched below are exactly the ones onCreateViewHolder creates, so every holder finds a
     * branch.
     */
    override fun bindItem(holder: SectionViewHolder, position: Int) {
        recordItemPosition(position)
        when (holder) {
            is FilterCategoryPanel -> {
                // getOrNull gives null for a position outside the list, and the let then skips the
                // bind.
                val data = filterList.getOrNull(position)
                data?.let { holder.setItems(it.categoryItem) }
            }

            is CategoryHolder -> {
                val data = filterList.getOrNull(position)
                data?.let { holder.bindCategories(it) }
            }

            is BrandFilterHolder -> {
                // Both brand-style holders receive the section's brandItem, including the holder
                // used for BRAND_CATEGORY sections.
                val data = filterList.getOrNull(position)
                data?.let { holder.bindFilterList(it.brandItem) }
            }

            is BenefitBrandViewHolder -> {
                val data = filterList.getOrNull(position)
                data?.let { holder.render(it.brandItem) }
            }

            is PriceFilterViewHolder -> {
                // The price holder ignores its filterList entry and binds from the view model's
                // current filterQueryOptions.
                holder.bind(viewModel.filterQueryOptions)
            }

            is GridHolder -> {
                // GridHolder receives every section type that has no dedicated holder, so this
                // branch covers option grids, ALIENCE and ON_OFFLINE_BRANCH.
                val data = filterList.getOrNull(position)
                data?.let { holder.bindFilterData(it) }
            }
        }
    }

    override fun getItemCount() = filterList.size

    /**
     * Listed types return their own ordinal, and any other type returns 9999. Both this method and
     * onCreateViewHolder compare ordinals, so reordering FilterDataType changes the numbers but
     * keeps the mapping consistent. For example, ALIENCE returns 9999 and ends up in GridHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filterList[position].type) {
            FilterDataType.NEWCATEGORY -> {
                FilterDataType.NEWCATEGORY.ordinal
            }

            FilterDataType.CATEGORY -> {
                FilterDataType.CATEGORY.ordinal
            }

            FilterDataType.BRAND -> {
                FilterDataType.BRAND.ordinal
            }

            FilterDataType.BRAND_CATEGORY -> {
                FilterDataType.BRAND_CATEGORY.ordinal
            }

            FilterDataType.PRICE -> {
                FilterDataType.PRICE.ordinal
            }

            FilterDataType.BENEFIT -> {
                FilterDataType.BENEFIT.ordinal
            }

            FilterDataType.SALE -> {
                FilterDataType.SALE.ordinal
            }

            FilterDataType.COLOR -> {
                FilterDataType.COLOR.ordinal
            }

            FilterDataType.SIZE -> {
                FilterDataType.SIZE.ordinal
            }

            FilterDataType.DISCOUNT -> {
                FilterDataType.DISCOUNT.ordinal
            }

            FilterDataType.ATTRIBUTE -> {
                FilterDataType.ATTRIBUTE.ordinal
            }

            else -> 9999
        }
    }

    /**
     * Five view types get their own holder. Everything else falls to GridHolder, including the
     * ordinals of BENEFIT, SALE, COLOR, SIZE, DISCOUNT and ATTRIBUTE as well as 9999.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return when {
            viewType == FilterDataType.NEWCATEGORY.ordinal -> {
                FilterCategoryPanel(
                    inflateBinding(
                        parent,
                        ListGuidelineBinding::inflate,
                    ),
                    viewModel,
                )
            }

            viewType == FilterDataType.CATEGORY.ordinal -> {
                // CategoryHolder and GridHolder inflate the same container binding and differ only
                // in the nested adapter and layout they set up.
                CategoryHolder(inflateBinding(parent, FilterItemContainerBinding::inflate), callback)
            }

            viewType == FilterDataType.BRAND.ordinal -> {
                BrandFilterHolder(
                    inflateBinding(parent, FilterPanelBinding::inflate),
                    callback,
                    viewModel,
                    filterCompositeDisposable,
                )
            }

            viewType == FilterDataType.BRAND_CATEGORY.ordinal -> {
                BenefitBrandViewHolder(
                    inflateBinding(
                        parent,
                        ItemInfoBinding::inflate,
                    ),
                    callback,
                    viewModel,
                    filterCompositeDisposable,
                )
            }

            viewType == FilterDataType.PRICE.ordinal -> {
                // The price holder gets only the callback. Its data comes from the view model in
                // bindItem.
                PriceFilterViewHolder(inflateBinding(parent, PriceFilterBinding::inflate), callback)
            }

            else -> {
                GridHolder(inflateBinding(parent, FilterItemContainerBinding::inflate), callback)
            }
        }
    }

    /**
     * Stores the caller's list reference and rebinds every row. GridHolder writes itemData back
     * into these TabFilterData objects, so the caller's items are modified during binding.
     */
    fun setFilterList(data: List<TabFilterData>) {
        filterList = data
        notifyDataSetChanged()
    }

    inner class CategoryHolder(
        private val binding: FilterItemContainerBinding,
        private val callBack: FilterCallback,
    ) : SectionViewHolder(binding) {

        /**
         * One nested adapter per holder, reused across binds. Because it is built with the
         * callback, category clicks reach onItemClicked.
         */
        private val adapter = CategoryFilterAdapter(callBack)

        /**
         * Every bind sets the adapter, padding and animator again. It then wraps each category as
         * a CATEGORY_DEPTH1 item and submits the list together with the section data. A null
         * categoryItem produces an empty list.
         */
        fun bindCategories(data: TabFilterData) = binding.run {
            recyclerView.setAdapter(adapter)
            recyclerView.setPadding(0, dpToPxTruncated(15), 0, 0)
            // With no item animator, rebinding the nested list shows changes right away instead of
            // animating them.
            recyclerView.itemAnimator = null
            val newItems = ArrayList<CommonFilterItem>().apply {
                data.categoryItem?.forEach { categoryItem ->
                    val item = CommonFilterItem(
                        FilterListDataType.CATEGORY_DEPTH1,
                        categoryItem?.copy(),
                    )
                    add(item)
                }
            }
            adapter.submitData(newItems, data)
        }
    }

    inner class GridHolder(
        private val binding: FilterItemContainerBinding,
        private val callBack: FilterCallback,
    ) : SectionViewHolder(binding) {

        /**
         * An inner class is used so the nested option adapter can be built from the outer
         * viewModel and disposable. One adapter is created per holder and reused across binds.
         */
        private val adapter = CommonFilterOptionAdapter(viewModel, callBack, filterCompositeDisposable)

        /**
         * Clears the decorations and adds one whose offsets depend on this section's type and on
         * the adapter's current items. Those items are read at layout time, not when the
         * decoration is added.
         */
        private fun applySpacing(data: TabFilterData) {
            binding.recyclerView.run {
                val count = itemDecorationCount
                for (i in 0 until count) {
                    removeItemDecorationAt(i)
                }
                // The decoration captures the data from this bind, so the offsets follow the
                // section type most recently bound to this holder.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // The child's adapter position indexes into the items currently held by
                        // the nested adapter.
                        val index = parent.getChildAdapterPosition(view)
                        val curItem = this@GridHolder.adapter.getCurrentItems()[index]
                        // This is half of the column gap. The left column gets it on its right
                        // edge and the right column on its left edge, so two neighbouring options
                        // sit 5dp apart.
                        val spacing = dpToPxTruncated(2.5f)

                        // Column of an item counted from the nearest option title above it
                        fun computeSpanIndex(itemIndex: Int, spanCount: Int): Int {
                            // Scans the items before itemIndex for the last OPTION_TITLE. For
                            // items [TITLE, A, B, C] and itemIndex 3, the header index is 0, delta
                            // is 3, and (3-1)%2 = 0, so C is in the left column. With no title,
                            // indexOf gives -1 and the result reduces to itemIndex % spanCount.
                            val previousItems = this@GridHolder.adapter.getCurrentItems().subList(0, itemIndex)
                            val prevHeader = previousItems
                                .lastOrNull { it.type == FilterListDataType.OPTION_TITLE }
                            val headerIndex = previousItems.indexOf(prevHeader)
                            val delta = itemIndex - headerIndex
                            return (delta - 1) % spanCount
                        }

                        // In ON_OFFLINE_BRANCH sections, the ONLINE_OFFLINE items at positions 0
                        // and 1 sit side by side with a 30dp top margin and the half gap between
                        // them. An ONLINE_OFFLINE item at any other position keeps the default
                        // offsets.
                        when (data.type) {
                            FilterDataType.ON_OFFLINE_BRANCH -> {
                                if (curItem.type == FilterListDataType.ONLINE_OFFLINE) {
                                    when (index) {
                                        0 -> {
                                            outRect.set(
                                                0,
                                                dpToPxTruncated(30),
                                                spacing,
                                                0,
                                            )
                                        }
                                        1 -> {
                                            outRect.set(
                                                spacing,
                                                dpToPxTruncated(30),
                                                0,
                                                0,
                                            )
                                        }
                                        else -> {
                                        }
                                    }
                                    return
                                }

                                // Items after the ONLINE_OFFLINE pair get zero offsets in
                                // whichever of the two columns they fall.
                                val spanIndex = computeSpanIndex(index, 2)

                                when (spanIndex) {
                                    0 -> {
                                        outRect.set(0, 0, 0, 0)
                                        return
                                    }
                                    1 -> {
                                        outRect.set(0, 0, 0, 0)
                                        return
                                    }
                                    else -> return
                                }
                            }

                            // In ALIENCE sections only the first item gets a 30dp top margin, and
                            // every later item keeps the default offsets.
                            FilterDataType.ALIENCE -> {
                                if (index == 0) {
                                    outRect.set(
                                        0,
                                        dpToPxTruncated(30),
                                        0,
                                        0,
                                    )
                                    return
                                }
                                return
                            }

                            FilterDataType.BENEFIT,
                            FilterDataType.SALE,
                            FilterDataType.COLOR,
                            FilterDataType.SIZE,
                            FilterDataType.DISCOUNT,
                            FilterDataType.ATTRIBUTE,
                                -> {
                                // Titles span the full row and keep the default offsets. Options
                                // get the half gap on the side that faces the other column, as
                                // found by computeSpanIndex.
                                if (curItem.type != FilterListDataType.OPTION_TITLE) {
                                    val spanIndex = computeSpanIndex(index, 2)

                                    when (spanIndex) {
                                        0 -> {
                                            outRect.set(0, 0, spacing, 0)
                                            return
                                        }
                                        1 -> {
                                            outRect.set(spacing, 0, 0, 0)
                                            return
                                        }
                                        else -> return
                                    }
                                }
                                return
                            }

                            else -> {
                                // Other section types get no custom offsets.
                                return
                            }
                        }
                    }
                })
            }
        }

        /**
         * Each bind installs a fresh six-span grid. Titles and ALIENCE items take all 6 spans and
         * every other item takes 3, which gives two options per row. That is why the spacing code
         * passes 2 to computeSpanIndex.
         */
        fun bindFilterData(data: TabFilterData) = binding.run {
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The span size is decided by the nested adapter's view type, which is
                        // compared with FilterListDataType ordinals.
                        return when (adapter.getItemViewType(position)) {
                            FilterListDataType.OPTION_TITLE.ordinal ->
                                6

                            FilterListDataType.ALIENCE.ordinal ->
                                6

                            else ->
                                3
                        }
                    }
                }
            }
            // Built from the root view's context and passed to the builders that take a
            // MultiLangSupport.
            val multiLangSupport = MultiLangSupport(binding.root.context)
            // For the types listed below, itemData is rebuilt from filterData on every bind,
            // replacing whatever was there. Other types keep the itemData they arrived with.
            when (data.type) {
                FilterDataType.DISCOUNT -> {
                    data.itemData = data.filterData.makeDiscountFilter()
                    // Only DISCOUNT sections set a top padding here.
                    recyclerView.setPadding(0, dpToPxTruncated(25), 0, 0)
                }
                FilterDataType.BENEFIT -> {
                    data.itemData = data.filterData.makeBenefitTabItem(multiLangSupport)
                }
                FilterDataType.ATTRIBUTE -> {
                    data.itemData = data.filterData.makeAttributeTabItem(multiLangSupport)
                }
                FilterDataType.ALIENCE -> {
                    // The ALIENCE and ON_OFFLINE_BRANCH builders also receive the view model.
                    data.itemData = data.filterData.makeAlienceTabItem(multiLangSupport, viewModel)
                }
                FilterDataType.ON_OFFLINE_BRANCH -> {
                    data.itemData = data.filterData.makeOffLineBranchTabItem(multiLangSupport, viewModel)
                }
                else -> {}
            }
            // The data is submitted before the spacing is applied, so the decoration's index
            // lookups run against this bind's items.
            adapter.submitFilterData(data)
            applySpacing(data)
        }
    }

    /**
     * The contract between this adapter and its nested holders. It is implemented once, by
     * callback, and that instance is passed to every holder that reports clicks.
     */
    interface FilterCallback {
        fun onSearchToggled(checked: Boolean)
        fun onItemClicked(item: FilterEventItem)
    }
}
