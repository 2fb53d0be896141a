/*
 * Binds a category row whose icon appears only for items without a parent name. The label reflects
 * selection, and the icon's selected state follows isOpen. Clicks report the adapter position
 * through the callback.
 */
package app.search.filter3

import android.graphics.Typeface
import android.view.View
import app.binding.FrameItemLayoutBinding
import app.bundle.setSingleClickListener
import app.category.CategoryItem
import app.common.base.SectionViewHolder

class SubItemHolder(private val binding: FrameItemLayoutBinding) : SectionViewHolder(binding) {

    fun bind(item: CategoryItem, itemCallback: (Int) -> Unit) {

        // An empty parentName marks a top-level item, so only those rows show the icon.
        val isNotDepth1 = item.parentName.isNotEmpty()
        if (isNotDepth1) binding.iconImage.visibility = View.GONE
        else binding.iconImage.visibility = View.VISIBLE

        binding.labelText.text = item.title

        binding.labelText.isSelected = item.isSelected
        // Uses isOpen rather than isSelected, so the icon state can differ from the label's
        // highlight.
        binding.iconImage.isSelected = item.isOpen

        binding.labelText.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)

        itemView.setSingleClickListener {
            itemCallback(adapterPosition)
        }
    }

}
