/*
 * Binds one selectable filter option as a text label. Selection shows through the selected state
 * and a bold typeface, and a click passes the row's adapter position to the callback.
 */
package app.search.filter3

import android.graphics.Typeface
import app.binding.FilterOptionItemBinding
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth

class PoaDepthHolder(private val binding: FilterOptionItemBinding) : SectionViewHolder(binding) {
    fun bind(data: PoaDepth, itemCallback: (Int) -> Unit) {
        binding.label.text = data.dispName
        binding.label.isSelected = data.isSelected
        // Both branches are set explicitly so a reused holder does not keep bold text from a
        // previously selected item.
        binding.label.setTypeface(null, if(data.isSelected) Typeface.BOLD else Typeface.NORMAL)
        itemView.setSingleClickListener {
            itemCallback(adapterPosition)
        }
    }
}
