/*
 * Draws one keyword chip. The item's selector flag sets the selected state of both the root layout
 * and the text, and makes the text bold when selected and normal otherwise.
 */
package home.keyword

import android.graphics.Typeface
import android.view.ViewGroup
import app.binding.ViewholderHashtagItemF2f4f5Binding
import app.bundle.applyHoverEffect
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.home.data.KeywordCategoryData

class KeywordCategoryViewHolder(val binding: ViewholderHashtagItemF2f4f5Binding) : SectionViewHolder(binding) {
    fun bind(data: KeywordCategoryData) {
        with(binding) {
            rootLayout.isSelected = data.selector
            textView.text = data.keyWord
            textView.isSelected = data.selector
            textView.setTypeface(null, if (data.selector) Typeface.BOLD else Typeface.NORMAL)
        }
        (itemView as ViewGroup).applyHoverEffect()
    }
}
