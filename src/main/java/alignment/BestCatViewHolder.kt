/*
 * Binds one category chip, where the selector flag sets the selected state of both the root layout
 * and the text and switches the text to bold.
 */
package alignment

import android.graphics.Typeface
import android.view.ViewGroup
import app.bundle.applyHoverEffect
import app.common.base.SectionViewHolder
import app.binding.ViewholderHashtagItemF2f4f5Binding
import com.renlavel.lottedutyfree.main.ranking.data.BestCatItem

class BestCatViewHolder(val binding: ViewholderHashtagItemF2f4f5Binding) : SectionViewHolder(binding) {
    fun bind(data: BestCatItem) {

        val root = binding.rootLayout
        root.isSelected = data.selector
        val txt = binding.textView
        txt.text = data.catNm
        txt.isSelected = data.selector
        // The null typeface keeps the current font family and changes only the style.
        txt.setTypeface(null, if(data.selector) Typeface.BOLD else Typeface.NORMAL)
        (itemView as ViewGroup).applyHoverEffect()

    }
}
