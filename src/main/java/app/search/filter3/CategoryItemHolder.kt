/*
 * Binds one category row of a filter list, using its neighbours in the same list to decide which
 * separators to show. Highlights the row's title when it is selected, and reports the clicked
 * row's adapter position back through the callback.
 */
package app.search.filter3

import android.graphics.Typeface
import android.view.View
import app.binding.FrameTextDividerBinding
import app.bundle.setSingleClickListener
import app.category.CategoryItem
import app.category.CategoryType
import app.common.base.SectionViewHolder

class CategoryItemHolder(private val binding: FrameTextDividerBinding) : SectionViewHolder(binding) {

    fun bind(item: CategoryItem, list: List<CategoryItem>, i: Int, itemCallback: (Int) -> Unit) {

        // Reads the previous row, so i must be at least 1; binding index 0 would throw
        // IndexOutOfBoundsException.
        val aboveCategoryType = list[i - 1].type
        val isDepth1 = aboveCategoryType == CategoryType.CATEGORY_DEPTH2
        // True only when a next row exists and is not CATEGORY_DEPTH3, so the last row never gets
        // the top divider.
        val isDepth11 = list.size > i + 1 && list[i + 1].type != CategoryType.CATEGORY_DEPTH3

        // Both views are hidden first because holders are reused; otherwise a VISIBLE state left
        // from an earlier bind would stick.
        binding.viewStrip.visibility = View.GONE
        binding.topDivider.visibility = View.GONE

        if (isDepth1) binding.viewStrip.visibility = View.VISIBLE
        if (isDepth11) binding.topDivider.visibility = View.VISIBLE

        binding.mediaText.text = item.title
        binding.mediaText.isSelected = item.isSelected
        binding.mediaText.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)

        // The position is read when the click happens, not at bind time, so it stays current if
        // rows shift after binding.
        itemView.setSingleClickListener {
            itemCallback(adapterPosition)
        }
    }
}
