/*
 * Renders one category label with the item's name and shows its selector flag as the selected
 * state of both the container and the text, and as bold or normal type.
 */
package main.ranking.category

import android.graphics.Typeface
import android.view.ViewGroup
import app.binding.LabelBinding2
import app.bundle.applyHoverEffect
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class RankingCategoryViewHolder(
    val binding: LabelBinding2,
) : SectionViewHolder(binding) {

    fun bind(position: Int, data: BestCatItem) {
        binding.containerLayout.isSelected = data.selector

        binding.labelText.text = data.catNm
        binding.labelText.isSelected = data.selector
        binding.labelText.setTypeface(null, if (data.selector) Typeface.BOLD else Typeface.NORMAL)
        (this.itemView as ViewGroup).applyHoverEffect()
    }

}
