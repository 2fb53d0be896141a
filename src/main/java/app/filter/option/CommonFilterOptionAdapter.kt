/*
 * Shows a list of filter options whose rows are chosen by view type. It keeps their selection and
 * visibility in an AsyncListDiffer, and it also mirrors each tap into the stored TabFilterData.
 * The host first calls submitFilterData, which supplies both the rows and the data that the select
 * methods update. A tap in a bound holder goes to one of five select methods, chosen by the row's
 * type or key. Each of those methods builds a changed copy of the list, reports a FilterEventItem
 * to the callback and then submits the copy. A clear-all event from the view model deselects every
 * row in the same way.
 */
package app.filter.option

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.common.base.SectionViewHolder
import app.common.base.BindAdapter
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import app.filter.viewholder.FilterBranchViewHolder
import app.filter.viewholder.FilterOptionViewHolder
import app.filter.viewholder.FilterTitleViewHolder
import app.ui.holder.TitleHolder
import com.renlavel.lottedutyfree.common.filter.CommonFilterItem
import com.renlavel.lottedutyfree.common.filter.FilterListDataType
import com.renlavel.lottedutyfree.common.filter.FilterOptionData
import com.renlavel.lottedutyfree.common.filter.TabFilterData
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.databinding.ViewholderFilterOptionColorItemBinding
import com.renlavel.lottedutyfree.databinding.ViewholderFilterOptionItemBinding
import com.renlavel.lottedutyfree.databinding.ViewholderFilterOptionOfflineBranchBinding
import com.renlavel.lottedutyfree.databinding.ViewholderFilterOptionTitleBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import filter.adapter.TabFilterAdapter
import holder.BindingHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CommonFilterOptionAdapter(
    private val viewModel: FilterViewModel,
    private val callBack: TabFilterAdapter.FilterCallback,
    private val filterCompositeDisposable: CompositeDisposable,
) : BindAdapter<SectionViewHolder>() {
    /**
     * Stays null until submitFilterData runs, and until then every select method passes null as
     * originalItem.
     */
    private var tabData: TabFilterData? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CommonFilterItem>() {
            override fun areItemsTheSame(oldItem: CommonFilterItem, newItem: CommonFilterItem): Boolean {
                // Every row must wrap a FilterOptionData, or this cast throws. Rows with equal
                // titles count as the same item, even at different positions.
                return (oldItem.item as FilterOptionData).title == (newItem.item as FilterOptionData).title
            }

            // Only selection and visibility are compared, so a change to any other field does not
            // rebind a row.
            override fun areContentsTheSame(oldItem: CommonFilterItem, newItem: CommonFilterItem): Boolean {
                return (oldItem.item as FilterOptionData).isSelected == (newItem.item as FilterOptionData).isSelected
                        && oldItem.isShow == newItem.isShow
            }
        }
    }

    /**
     * Declared above the init block so it already exists when subscribeClearAll registers
     * deselectAll.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    /**
     * The viewType is the FilterListDataType ordinal produced by getItemViewType, so the branches
     * here must match that mapping.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return when (viewType) {
            FilterListDataType.OPTION_TITLE.ordinal ->
                FilterTitleViewHolder(inflateBinding(parent, ViewholderFilterOptionTitleBinding::inflate))

            FilterListDataType.OPTION_BOX.ordinal,
            ->
                FilterOptionViewHolder(inflateBinding(parent, ViewholderFilterOptionItemBinding::inflate))

            // This is the only branch that creates a plain BindingHolder. onBindViewHolder has no
            // branch for it or for TitleHolder, so those rows are created here but not bound.
            FilterListDataType.OPTION_COLOR.ordinal ->
                BindingHolder(inflateBinding(parent, ViewholderFilterOptionColorItemBinding::inflate))

            // All of these types share the option-box layout with OPTION_BOX. They differ only in
            // which select method onBindViewHolder routes their taps to.
            FilterListDataType.OPTION_SALE.ordinal,
            FilterListDataType.OPTION_PRODUCT_ATTRIBUTE.ordinal,
            FilterListDataType.OPTION_BENEFIT.ordinal,
            FilterListDataType.OPTION_GEN_LIST.ordinal,
            FilterListDataType.OPTION_AGE_LIST.ordinal,
            FilterListDataType.OPTION_SHOP_INFO.ordinal,
            FilterListDataType.ALIENCE.ordinal,
            FilterListDataType.ONLINE_OFFLINE.ordinal,
            ->
                FilterOptionViewHolder(inflateBinding(parent, ViewholderFilterOptionItemBinding::inflate))

            FilterListDataType.BRANCH.ordinal ->
                FilterBranchViewHolder(inflateBinding(parent, ViewholderFilterOptionOfflineBranchBinding::inflate))

            else -> TitleHolder.create(parent)
        }
    }

    init {
        subscribeClearAll()
    }

    private fun getItemAt(position: Int): CommonFilterItem {
        return differ.currentList[position]
    }

    /**
     * Casts without a check, so this throws if a row holds anything other than FilterOptionData.
     */
    fun getOptionData(position: Int): FilterOptionData {
        return differ.currentList[position].item as FilterOptionData
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        when {
            holder is FilterTitleViewHolder -> {
                // When the view model is a PanViewModel2 with every item visible, the title shows
                // even if the row says it is hidden.
                val isVisible =
                    this.viewModel is PanViewModel2
                            && (this.viewModel as PanViewModel2).isAllItemsVisible

                if (getItemAt(position).isShow || isVisible) {
                    holder.show()
                    if (isVisible)
                        // Writes into the item held by the current list, not a copy. Later diffs
                        // therefore treat the row as already shown.
                        getItemAt(position).isShow = true
                } else
                    holder.hide()
                holder.bind(getOptionData(position))
            }

            holder is FilterOptionViewHolder -> {
                // The view type is read from the position captured at bind time, while the holder
                // supplies pos to the select method.
                holder.bind(getOptionData(position)) { pos ->
                    when {
                        getItemViewType(position) == FilterListDataType.OPTION_SALE.ordinal ->
                            this.selectDiscount(pos)

                        getItemViewType(position) == FilterListDataType.ONLINE_OFFLINE.ordinal ->
                            this.selectOnlineOffline(pos)

                        getItemViewType(position) == FilterListDataType.ALIENCE.ordinal -> {
                            // Within alliance rows, the row with this key (the "all" option)
                            // clears every other row, while any other row only clears that key.
                            if ("afcrAllYn" == this.getOptionData(position).key)
                                this.selectOptionOnly(pos)
                            else
                                this.selectAlienceOption(pos)
                        }

                        else -> this.selectKeyOption(pos)
                    }
                }
            }

            holder is FilterBranchViewHolder -> {
                // Uses the same forced-visibility rule as title rows, so branch rows can be shown
                // even while their isShow is false.
                val isVisible =
                    this.viewModel is PanViewModel2
                            && (this.viewModel as PanViewModel2).isAllItemsVisible

                if (getItemAt(position).isShow || isVisible) {
                    holder.show()
                    if (isVisible)
                        getItemAt(position).isShow = true
                } else
                    holder.hide()
                // Branch rows always toggle on their own and never affect other rows.
                holder.bind(getOptionData(position)) { pos ->
                    this.selectKeyOption(pos)
                }
            }
        }
    }


    private fun subscribeClearAll() {
        // Events are handled on the main thread because deselectAll reads and submits the differ's
        // list. After an error the stream ends, so clear-all stops working until a new adapter
        // subscribes.
        val disposable = viewModel.clearAllObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("CommonFilterOptionAdapter", "observe clearAllFilter")
                this.deselectAll()
            }, {
                Logger.e(it?.toString())
            })

        // The caller owns this composite, and disposing it ends the subscription.
        filterCompositeDisposable.add(disposable)
    }

    private fun selectKeyOption(position: Int) {
        // Copies the option before toggling it. Mutating the shared instance would change the old
        // list too, and the diff would find no change.
        val option = getOptionData(position).copy()
        option.isSelected = !option.isSelected

        val newList = differ.currentList.mapIndexed { index, item ->
            if (index == position) {
                item.copy(item = option)
            } else item
        }

        // Mirrors the toggle into the backing filter data by type and key. The result is sent as
        // originalItem and is null while tabData is unset.
        val selected = this.tabData?.filterData?.setKeySelected(option.type, option.key)

        // The callback runs before submitList, so the adapter still holds the old list while it
        // executes.
        callBack.onItemClicked(
            FilterEventItem(
                filterOptionData = option,
                originalItem = selected,
                tagTitle = option.title,
                type = option.type
            )
        )

        differ.submitList(newList)
    }

    /**
     * Toggles one alliance option and deselects the "all" row. Other rows keep their state, for
     * example tapping an unselected A gives A=true and all=false, while B is unchanged.
     */
    private fun selectAlienceOption(position: Int) {
        val option = getOptionData(position).copy()
        option.isSelected = !option.isSelected

        val newList = differ.currentList.mapIndexed { index, item ->
            when {
                index == position -> item.copy(item = option)

                // selecting another alliance option clears the "all" option
                "afcrAllYn" == this.getOptionData(index).key ->
                    item.copy(item = this.getOptionData(index).copy(isSelected = false))

                else -> item.copy()
            }
        }

        val selected = this.tabData?.filterData?.setKeySelected(option.type, option.key)

        callBack.onItemClicked(
            FilterEventItem(
                filterOptionData = option,
                originalItem = selected,
                tagTitle = option.title,
                type = option.type
            )
        )

        differ.submitList(newList)
    }

    /**
     * Toggles the tapped row and deselects every other row. For example, with all=false, A=true
     * and B=true, tapping "all" gives all=true, A=false and B=false, and tapping it again leaves
     * all three false.
     */
    private fun selectOptionOnly(position: Int) {
        val option = getOptionData(position).copy()
        option.isSelected = !option.isSelected

        val newList = differ.currentList.mapIndexed { index, item ->
            if (index == position) {
                item.copy(item = option)
            } else item.copy(item = this.getOptionData(index).copy(isSelected = false))
        }

        val selected = this.tabData?.filterData?.setKeySelected(option.type, option.key)

        callBack.onItemClicked(
            FilterEventItem(
                filterOptionData = option,
                originalItem = selected,
                tagTitle = option.title,
                type = option.type
            )
        )

        differ.submitList(newList)
    }

    /**
     * Single choice that never toggles off: tapping the selected row keeps it selected, and every
     * other row is deselected.
     */
    private fun selectDiscount(position: Int) {
        val option = getOptionData(position).copy(isSelected = true)

        val newList = differ.currentList.mapIndexed { index, item ->
            if (index == position) {
                item.copy(item = this.getOptionData(index).copy(isSelected = true))
            } else item.copy(item = this.getOptionData(index).copy(isSelected = false))
        }

        // The backing data is updated by row index, not by key.
        val selected = this.tabData?.filterData?.setDiscountSelected(position)

        callBack.onItemClicked(
            FilterEventItem(
                filterOptionData = option,
                originalItem = selected,
                tagTitle = option.title,
                type = option.type
            )
        )

        differ.submitList(newList)
    }

    /**
     * Rows 0 and 1 exclude each other, and the other rows depend on which of them was tapped. For
     * example, selecting row 1 gives row0=false and row1=true, and shows every later row with its
     * selection kept. Deselecting row 1 hides those rows.
     */
    private fun selectOnlineOffline(position: Int) {
        val option = getOptionData(position).copy()
        option.isSelected = !option.isSelected

        // The first two rows are the channel toggles; the remaining rows follow them
        val newList = differ.currentList.mapIndexed { index, item ->
            val indexOption = this.getOptionData(index)
            when {
                index == 0 || index == 1 ->
                    if (index == position) item.copy(item = option)
                    else item.copy(item = indexOption.copy(isSelected = false))

                // Only isShow changes, so the selection in the rows that follow is kept.
                position == 1 && option.isSelected -> item.copy(isShow = true)

                position == 1 && !option.isSelected -> item.copy(isShow = false)

                //option select false
                position == 0 && option.isSelected ->
                    item.copy(
                        item = indexOption.copy(isSelected = false),
                        isShow = false
                    )

                else -> item.copy(item = indexOption.copy())
            }
        }

        // Passes the tapped position to setBranchSelected.
        val selected = this.tabData?.filterData?.setBranchSelected(position)

        callBack.onItemClicked(
            FilterEventItem(
                filterOptionData = option,
                originalItem = selected,
                tagTitle = if (position == 0 || position == 1) option.filterTitle else option.title,
                type = option.type
            )
        )

        differ.submitList(newList)
    }

    /**
     * Clears selection on every row but leaves isShow as it is, so hidden rows stay hidden.
     */
    private fun deselectAll() {
        val newList = differ.currentList.mapIndexed { index, item ->
            item.copy(item = getOptionData(index).copy().apply { isSelected = false })
        }
        differ.submitList(newList)
    }

    override fun getItemCount(): Int {
        // Returns the current list's size, which is zero before the first submission.
        return differ?.currentList?.size ?: 0
    }

    /**
     * Maps each row's enum type to its ordinal for onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position].type) {
            FilterListDataType.OPTION_SALE -> FilterListDataType.OPTION_SALE.ordinal
            FilterListDataType.OPTION_TITLE -> FilterListDataType.OPTION_TITLE.ordinal//title
            FilterListDataType.OPTION_BOX -> FilterListDataType.OPTION_BOX.ordinal
            FilterListDataType.OPTION_COLOR -> FilterListDataType.OPTION_COLOR.ordinal //color
            FilterListDataType.OPTION_PRODUCT_ATTRIBUTE -> FilterListDataType.OPTION_PRODUCT_ATTRIBUTE.ordinal
            FilterListDataType.OPTION_BENEFIT -> FilterListDataType.OPTION_BENEFIT.ordinal
            FilterListDataType.OPTION_GEN_LIST -> FilterListDataType.OPTION_GEN_LIST.ordinal
            FilterListDataType.OPTION_AGE_LIST -> FilterListDataType.OPTION_AGE_LIST.ordinal
            FilterListDataType.OPTION_SHOP_INFO -> FilterListDataType.OPTION_SHOP_INFO.ordinal
            FilterListDataType.ALIENCE -> FilterListDataType.ALIENCE.ordinal
            FilterListDataType.ONLINE_OFFLINE -> FilterListDataType.ONLINE_OFFLINE.ordinal
            FilterListDataType.BRANCH -> FilterListDataType.BRANCH.ordinal
            else -> 0
        }
    }

    /**
     * Store tabData before submitting, because taps on the new rows read it. Submitting the same
     * list instance again is ignored by AsyncListDiffer.
     */
    fun submitFilterData(data: TabFilterData) {
        this.tabData = data
        this.differ.submitList(data.itemData)
    }

    /**
     * AsyncListDiffer exposes this list as unmodifiable, so structural changes through the
     * MutableList type throw. Edit rows through the select methods or submitFilterData instead.
     */
    fun getCurrentItems(): MutableList<CommonFilterItem> {
        return differ.currentList
    }
}
