/*
 * Draws one ranking category chip. The item's selector flag sets the selected state on both the
 * container and the text, and also sets bold type, then a hover effect is applied.
 */
package app.ranking.bestcat

import android.graphics.Typeface
import android.view.ViewGroup
import app.bundle.applyHoverEffect
import app.common.base.SectionViewHolder
import app.binding.ViewholderHashtagItemF2f4f5Binding
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class RankingCategoryHolder(val binding: ViewholderHashtagItemF2f4f5Binding) : SectionViewHolder(binding) {
    fun bind(data: BestCatItem, position: Int) {
        // The container and the text share one flag, so their selected backgrounds and text
        // colours always change together.
        binding.rootLayout.isSelected = data.selector
        binding.textView.run {
            text = data.catNm
            isSelected = data.selector
            setTypeface(null, if (data.selector) Typeface.BOLD else Typeface.NORMAL)
        }

        // itemView is the row's own top view, whether or not the row is attached.
        (itemView as ViewGroup).applyHoverEffect()
    }
}
