package app.filter.viewholder

import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.filter.FilterOptionData
import com.renlavel.lottedutyfree.databinding.ViewholderFilterOptionTitleBinding

/**
 * Title row of a filter option group; the adapter decides whether it is shown.
 */
class FilterTitleViewHolder(private val binding: ViewholderFilterOptionTitleBinding) : SectionViewHolder(binding) {

    fun bind(data: FilterOptionData) {
        binding.titleText.text = data.title
    }
}
