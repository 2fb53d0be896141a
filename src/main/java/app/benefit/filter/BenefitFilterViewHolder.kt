/*
 * Shows a filter entry's name, picked by the type string, and marks a selected entry through the
 * view's selected state and a bold typeface. Unselected entries are set back to normal weight.
 */
package app.benefit.filter

import android.graphics.Typeface
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitFilterItemBinding
import com.renlavel.lottedutyfree.main.benefit.data.BenefitFilterInterface

class BenefitFilterViewHolder(private val binding: ViewholderBenefitFilterItemBinding) : SectionViewHolder(binding) {

    fun bind(data: BenefitFilterInterface, type: String) {
        binding.titleText.text = data.getNm(type)
        binding.titleText.isSelected = data.getSelect()
        if (data.getSelect()) {
            binding.titleText.setTypeface(null, Typeface.BOLD)
        } else {
            binding.titleText.setTypeface(null, Typeface.NORMAL)
        }
    }
}
