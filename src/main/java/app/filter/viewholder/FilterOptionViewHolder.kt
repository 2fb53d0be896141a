package app.filter.viewholder

import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.filter.FilterOptionData
import com.renlavel.lottedutyfree.databinding.ViewholderFilterOptionItemBinding

/**
 * One selectable filter option. A tap hands the row's current position to the adapter, which
 * toggles the option.
 */
class FilterOptionViewHolder(private val binding: ViewholderFilterOptionItemBinding) : SectionViewHolder(binding) {

    fun bind(data: FilterOptionData, itemCallback: (Int) -> Unit) {
        binding.optionText.text = data.title
        binding.optionText.isSelected = data.isSelected
        itemView.setSingleClickListener { itemCallback.invoke(bindingAdapterPosition) }
    }
}
