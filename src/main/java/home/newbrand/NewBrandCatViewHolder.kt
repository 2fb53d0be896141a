/*
 * Draws one category hashtag row from a NewBrandCatItem, showing its selected state.
 */
package home.newbrand

import android.graphics.Typeface
import android.view.ViewGroup
import app.binding.ViewholderHomeNewBrandHashtagBinding
import app.bundle.applyHoverEffect
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.home.data.NewBrandCatItem

class NewBrandCatViewHolder(
    val binding: ViewholderHomeNewBrandHashtagBinding
) :
    SectionViewHolder(binding) {
    fun bind(data: NewBrandCatItem) {
        binding.apply {
            // The layout and the text both take the selector flag, and the text turns bold when
            // selected, so a rebind after a selection change restyles the row.
            hashtagLayout.isSelected = data.selector
            hashtagText.apply {
                text = data.catNm
                isSelected = data.selector
                setTypeface(null, if (data.selector) Typeface.BOLD else Typeface.NORMAL)
            }

            (itemView as ViewGroup).applyHoverEffect()
        }
    }
}
