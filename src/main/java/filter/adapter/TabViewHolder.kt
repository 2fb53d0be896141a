/*
 * Draws one filter tab button. The sold-out tab shows a check icon in place of the arrow. The
 * panel, caption and arrow all share one selected state, read from the view model's filter state.
 */
package filter.adapter

import androidx.core.view.isVisible
import com.renlavel.lottedutyfree.databinding.ViewholderFilterButtonItemBinding
import app.common.base.SectionViewHolder
import app.filter.FilterViewModel
import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.filter.TabFilterData

class TabViewHolder( private val binding: ViewholderFilterButtonItemBinding,
                     private val viewModel: FilterViewModel):SectionViewHolder(binding) {

    fun bind(item: TabFilterData){
        // A tab with no type never shows as active.
        val isActive = item.type?.let { viewModel.getFilterState().hasActiveFilter(it) } ?: false
        binding.btnArrow.isVisible = item.type!=FilterDataType.SOLD_OUT
        binding.checkedIcon.isVisible = item.type==FilterDataType.SOLD_OUT
        binding.panel.isSelected = isActive
        binding.captionText.isSelected = isActive
        binding.btnArrow.isSelected = isActive
        binding.captionText.text = item.tabText
    }

}
