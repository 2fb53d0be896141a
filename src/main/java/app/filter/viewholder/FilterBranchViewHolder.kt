package app.filter.viewholder

import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.filter.FilterOptionData
import com.renlavel.lottedutyfree.databinding.ViewholderFilterOptionOfflineBranchBinding

/**
 * One offline branch of the benefit filter. A tap hands the row's current position to the
 * adapter, which toggles the branch.
 */
class FilterBranchViewHolder(private val binding: ViewholderFilterOptionOfflineBranchBinding) : SectionViewHolder(binding) {

    fun bind(data: FilterOptionData, itemCallback: (Int) -> Unit) {
        binding.branchText.text = data.title
        binding.branchText.isSelected = data.isSelected
        itemView.setSingleClickListener { itemCallback.invoke(bindingAdapterPosition) }
    }
}
