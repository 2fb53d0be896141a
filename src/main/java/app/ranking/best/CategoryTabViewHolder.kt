/*
 * Draws one category tab. The item's selector flag sets the selected state of the tab and its
 * label, and picks a bold or normal typeface.
 */
package app.ranking.best

import android.graphics.Typeface
import android.view.ViewGroup
import app.bundle.applyHoverEffect
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.databinding.ViewholderRankingBestProductHashtagItemBinding
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class CategoryTabViewHolder(val binding: ViewholderRankingBestProductHashtagItemBinding) : SectionViewHolder(binding) {

    fun bind(position: Int, data: BestCatItem) {

        with(binding) {
            // The selected state lets state-list backgrounds and text colours switch without
            // explicit styling here.
            content.isSelected = data.selector

            message.text = data.catNm
            message.isSelected = data.selector
            message.setTypeface(null, if (data.selector) Typeface.BOLD else Typeface.NORMAL)

            (itemView as ViewGroup).applyHoverEffect()
        }
    }
}
