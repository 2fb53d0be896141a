/*
 * Binds one BrandIsndList entry to a label row: the title comes from the entry and the view
 * model's search type, the text size from the mode flag, and bold or normal weight from the
 * entry's selected flag. A click marks the entry selected, restyles the label and pushes the entry
 * into the view model's categorySubject.
 */
package app.brandsearch.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelBinding4
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.res.ResourceIds2
import brandsearch.BrandSearchViewModel
import com.renlavel.lottedutyfree.category.brandsearch.model.BrandIsndList

class BrandIsndViewHolder(parent: ViewGroup, private val brandSearchVm: BrandSearchViewModel)
    : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(ResourceIds2.layoutBrandIsndItem, parent, false)
){

    private val binding = LabelBinding4.bind(itemView)

    fun bindIsnd(brandIsnd: BrandIsndList, isNotSearchMode: Boolean) {
        binding.labelText.text = brandIsnd.getInitialTitle(itemView.context, (brandSearchVm.isNormalSearchType()))

        if (isNotSearchMode) {
            // Sizes are dp converted to pixels and applied with COMPLEX_UNIT_PX, so the label gets
            // 8dp outside search mode and 13dp in it.
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxTruncated(8))
        } else {
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxTruncated(13))
        }

        setSelectedState(brandIsnd.isSelected)

        // This handler only ever sets the flag to true; it never clears it.
        itemView.setSingleClickListener {
            brandIsnd.isSelected = true
            setSelectedState(brandIsnd.isSelected)
            brandSearchVm.categorySubject.onNext(brandIsnd)
        }
    }

    /**
     * Keeps the view's selected state and its bold or normal face in step with one flag.
     */
    private fun setSelectedState(isSelected: Boolean) {
        binding.labelText.isSelected = isSelected
        if (isSelected) {
            binding.labelText.setTypeface(null, Typeface.BOLD)
        } else {
            binding.labelText.setTypeface(null, Typeface.NORMAL)
        }
    }
}
