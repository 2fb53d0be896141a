/*
 * Shows a flat list of filter categories and flips an item's selection when its row is tapped. The
 * current list is kept by an AsyncListDiffer, and every lookup by position reads its currentList.
 * A tap runs through the lambda given to FilterCategoryHolder into toggleCategory, which builds a
 * new list holding a copy of the tapped item, submits that list, and then reports the copy through
 * the FilterCallback. The diff callback treats two rows as the same item by categoryNo and as
 * unchanged only while isSelected matches, so only the tapped row is rebound.
 */
package filter.category

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.category.CategoryType
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.filter.FilterEventItem
import app.filter.category.FilterCategoryHolder
import app.ui.holder.TitleHolder
import com.renlavel.lottedutyfree.common.filter.CommonFilterItem
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory
import com.renlavel.lottedutyfree.common.filter.FilterListDataType
import com.renlavel.lottedutyfree.common.filter.TabFilterData
import app.binding.ImageFrameBinding
import filter.adapter.TabFilterAdapter

class CategoryFilterAdapter(
    private val callBack: TabFilterAdapter.FilterCallback
) : ViewBindingBase() {

    /**
     * Owns the list shown on screen. submitData and toggleCategory replace it only through
     * submitList, and each read by position goes through currentList.
     */
    private val differ: AsyncListDiffer<CommonFilterItem> =
        AsyncListDiffer(this, diffCallback)
    private var tabData: TabFilterData? = null

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SectionViewHolder {
        // Rows whose view type equals the CATEGORY_DEPTH1 ordinal get a FilterCategoryHolder, and
        // every other view type gets a title row.
        return if (type == CategoryType.CATEGORY_DEPTH1.ordinal){
            FilterCategoryHolder(
                inflateBinding(parent, ImageFrameBinding::inflate)
            )
        } else{
            TitleHolder.create(parent)
        }
    }

    /**
     * update data
     */
    fun submitData(data: List<CommonFilterItem>, tabData: TabFilterData){
        this.tabData = tabData
        differ.submitList(data)
    }

    /**
     * item count
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * item view type
     */
    override fun getItemViewType(position: Int): Int {
        return when(differ.currentList[position].type){
            FilterListDataType.CATEGORY_DEPTH1 -> {
               FilterListDataType.CATEGORY_DEPTH1.ordinal
            }
            else -> FilterListDataType.CATEGORY_DEPTH1.ordinal
        }
    }

    /**
     * onBindViewHolder
     */
    override fun bindItem(holder: SectionViewHolder, position: Int) {
        bindCategoryHolder(holder, position)
    }

    private fun bindCategoryHolder(holder: SectionViewHolder?, position: Int) {
        // Assumes each row's item is a FilterItemCategory, so any other item type throws a
        // ClassCastException here. Rows whose holder is not a FilterCategoryHolder are left
        // unbound.
        val data = differ.currentList[position].item as FilterItemCategory
        if (holder is FilterCategoryHolder) {
            // A new click lambda is passed on each bind. It receives the row position from the
            // holder and hands it to toggleCategory.
            holder.bind(data, toggleItem())
        }
    }

    /**
     * click handler for category
     */
    private fun toggleItem(): (Int) -> Unit = { position ->
        toggleCategory(position)
    }


    private fun toggleCategory(selectedPosition: Int) {
        var categoryItem: FilterItemCategory =
            differ.currentList[selectedPosition].item as FilterItemCategory
        // The copy is changed rather than the object in currentList, so the differ can still see
        // the old selection state and detect the change.
        categoryItem = categoryItem.copy()

        // An item whose dispShopNo is "total" always ends up unselected, however many times it is
        // tapped. Every other item flips between selected and unselected.
        if(categoryItem.dispShopNo == "total"){
            categoryItem.isSelected = false
        }else{
            categoryItem.isSelected = !categoryItem.isSelected
        }

        //make new list with clicked item
        val clonedList = differ.currentList.mapIndexed { index, item ->
            if (selectedPosition == index) {
                item.copy(
                    item = categoryItem
                )
            } else {
                item
            }
        }

        val itemList = mutableListOf<CommonFilterItem>()
        itemList.addAll(clonedList)

        //notify diff changes
        differ.submitList(itemList)

        // The callback runs right after submitList, which diffs in the background, so currentList
        // may still hold the old list when the listener is called. categoryItem and originalItem
        // both receive the same changed copy.
        callBack.onItemClicked(
            FilterEventItem(
                categoryItem = categoryItem,
                position = selectedPosition,
                originalItem = categoryItem,
                tagTitle = categoryItem.dispShopNm.orEmpty(),
                type = FilterEventItem.categoryKey
            )
        )

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CommonFilterItem>() {
            override fun areItemsTheSame(
                oldItem: CommonFilterItem,
                newItem: CommonFilterItem
            ): Boolean {
                // Two rows are the same item when their categoryItem categoryNo values are equal.
                // Rows with a null categoryItem or categoryNo all match one another.
                return oldItem.categoryItem?.categoryNo == newItem.categoryItem?.categoryNo
            }

            override fun areContentsTheSame(
                oldItem: CommonFilterItem,
                newItem: CommonFilterItem
            ): Boolean {
                // Only isSelected is compared, so a change in any other field does not rebind the
                // row.
                return oldItem.categoryItem?.isSelected == newItem.categoryItem?.isSelected
            }
        }
    }
}
