/*
 * Binds one category into a text-only row, with the image hidden. A tap reports the row's adapter
 * position through the given lambda.
 */
package app.filter.category

import android.view.View
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.filter.FilterItemCategory
import app.binding.ImageFrameBinding

class FilterCategoryHolder(private val binding: ImageFrameBinding) : SectionViewHolder(binding) {

    fun bind(item: FilterItemCategory, itemCallback: (Int) -> Unit) {
        // The position is read when the tap happens, not when the row is bound, so it stays right
        // after rows shift.
        itemView.setSingleClickListener { itemCallback.invoke(adapterPosition) }
        binding.text.text = item.dispShopNm
        binding.image.visibility = View.GONE
        // The selected state comes only from the item flag, so a rebind is needed after that flag
        // changes.
        binding.text.isSelected = item.isSelected
    }
}
