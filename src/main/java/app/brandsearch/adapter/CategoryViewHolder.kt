/*
 * Binds one category chip from a list by position and handles its toggling. A tap flips the
 * entry's selected flag, except that the entry with an empty name, which stands for all
 * categories, can be turned on but not off; updateCategorySelection then keeps that entry and the
 * named ones apart. The tapped entry is sent on the view model's resetSubject, and the parent
 * RecyclerView's scroll state is saved into the view model.
 */
package app.brandsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleContainerBinding
import app.bundle.attachDefaultListener
import app.bundle.setSingleClickListener
import app.res.ResourceIds2
import brandsearch.BrandSearchViewModel
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandSearchCategoryList

class CategoryViewHolder(
    private val parent: ViewGroup,
    categoryList: ArrayList<BrandSearchCategoryList>,
    private val brandSearchVm: BrandSearchViewModel
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(ResourceIds2.layoutBrandSearchCategoryItem, parent, false)
) {

    /**
     * Selection changes are written to these entries in place, not to copies held by this holder.
     */
    var categoryList: ArrayList<BrandSearchCategoryList> = categoryList
        private set

    private val binding = TitleContainerBinding.bind(itemView)

    fun bindItem(position: Int) {
        val item = categoryList[position]
        item.bindSelectedState()

        itemView.setSingleClickListener {
            val isAllCategory = item.name.isNullOrEmpty()

            // Example: tapping a selected named entry turns it off; tapping the all-categories
            // entry while it is already selected leaves it on.
            if (!isAllCategory || !item.isSelected) {
                item.isSelected = !item.isSelected
                binding.container.isSelected = item.isSelected
                binding.title.isSelected = item.isSelected
            }

            updateCategorySelection(item, categoryList)
            brandSearchVm.resetSubject.onNext(item)
            saveLayoutState()
        }

        (itemView as ViewGroup).attachDefaultListener()
    }

    private fun BrandSearchCategoryList.bindSelectedState() {
        binding.container.isSelected = isSelected
        binding.title.text = dispName
        binding.title.isSelected = isSelected
    }

    // The entry without a name stands for all categories: choosing it clears every other entry,
    // choosing any other entry clears it.
    private fun updateCategorySelection(selectedCategory: BrandSearchCategoryList, allCategories: ArrayList<BrandSearchCategoryList>) {
        if (selectedCategory.name.isNullOrEmpty()) {
            // Every entry but the one at index 0 is cleared, so this relies on the all-categories
            // entry being first in the list.
            allCategories.forEachIndexed { index, category ->
                if (index != 0) category.isSelected = false
            }
        } else {
            allCategories.firstOrNull { it.name.isNullOrEmpty() }?.isSelected = false
        }
    }

    private fun saveLayoutState() {
        // The cast requires the parent to be a RecyclerView; with no layout manager, null is
        // stored.
        val layoutState = (parent as RecyclerView).layoutManager?.onSaveInstanceState()
        brandSearchVm.setListState(layoutState)
    }
}
